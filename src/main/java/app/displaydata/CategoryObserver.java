/*
 * Starts a background load whenever an observed list changes. The index given at construction
 * picks the loader: 0 starts FavoritesDataLoader and any other value starts ObservedListLoader,
 * each handed the manager and the new list.
 */
package app.displaydata;

// An older set of imports, kept commented out; the imports in use follow.
/*
import app.ui.g0_2;

import androidx.lifecycle.Observer;

import java.util.List;

import ob.j_2;
*/
import androidx.lifecycle.Observer;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CategoryObserver implements Observer {

    /** Selects which loader is launched when the observed list changes. */
    public final int index;

    public final DisplayDataManager manager;

    public CategoryObserver(final DisplayDataManager manager, final int index) {
        this.index = index;
        this.manager = manager;
    }

    @Override
    public final void onChanged(final Object obj) {
        switch (index) {
            case 0:
                {
                    DisplayDataManager manager = this.manager;
                    List list = (List) obj;
                    // The manager and the emitted list must both be non-null; otherwise the check
                    // throws before any coroutine starts.
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // Launch returns at once; the loader runs later on the IO dispatcher inside
                    // the manager's coroutine scope, so onChanged never blocks the observing
                    // thread.
                    BuildersKt.launch(manager, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoritesDataLoader(manager, list, null));
                    return;
                }
            default:
                {
                    DisplayDataManager manager = this.manager;
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    BuildersKt.launch(manager, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ObservedListLoader(manager, list, null));
                    return;
                }
        }
    }
}
