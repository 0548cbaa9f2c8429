package app.favorites;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import motivation.ui.MotivationAdapter;

/* Retrofit internals of the default branch; Retrofit keeps them package-private, so that branch is left out.
import retrofit.d_2;
import retrofit.h_2;
import nd.h_2$a_2$a;
import retrofit.y_2;
*/

/**
 * Runnable whose index picks the branch; the meaning and types of target, value and callback
 * depend on it, and mismatched types fail with ClassCastException.
 */
public final class DeferredCallback implements Runnable {
    public final int index;

    public final Object target;

    public final Object value;

    public final Object callback;

    public DeferredCallback(Object target, Object value, Object callback, int index) {
        this.index = index;
        this.target = target;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // 0: restore the list scroll state; otherwise deliver a call result
        switch (this.index) {
            case 0: {
                MotivationAdapter adapter = (MotivationAdapter) this.target;
                Parcelable scrollState = (Parcelable) this.value;
                Function0 onComplete = (Function0) this.callback;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
                RecyclerView recyclerView = adapter.recyclerView;
                // onComplete runs even when the list or its layout manager is missing; only the
                // state restore is skipped then.
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(scrollState);
                    }
                }
                onComplete.invoke();
                return;
            }
            default: {
                /* The body of Retrofit's ExecutorCallbackCall delivery, which Retrofit itself runs; nothing here calls it.
                h_2$a_2$a reply = (h_2$a_2$a) this.target;
                d_2 callback = (d_2) this.value;
                y_2 response = (y_2) this.callback;
                boolean canceled = reply.this$0.r.s();
                h_2.a_2 call = reply.this$0;
                // Exactly one callback method runs: a with a new IOException when the flag is set,
                // otherwise b with the response.
                if (canceled) {
                    callback.a(call, new IOException("Canceled"));
                } else {
                    callback.b(call, response);
                }
                */
                return;
            }
        }
    }
}
