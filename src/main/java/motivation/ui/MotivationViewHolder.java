/*
 * Holds one motivation row: its view binding, and the motivation the adapter last bound to it in
 * onBindViewHolder. A debounced click on the edit button passes that motivation and the button
 * view to the onOptionClick callback.
 */
package motivation.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddNewMotivationBinding;

import app.motivation2.MyMotivation;

// An older set of imports, kept commented out; the imports in use follow.
/*
import nb.l_2;
import nb.p_2;

import ob.j_2;
*/
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewUtils;

public final class MotivationViewHolder extends RecyclerView.ViewHolder {
    public final AddNewMotivationBinding binding;

    public final Function2<MyMotivation, View, Unit> onOptionClick;
    /**
     * Set by the adapter on each bind. It is null until the first bind and changes whenever the
     * holder is reused for another item.
     */
    public MyMotivation motivation;

    public MotivationViewHolder(final AddNewMotivationBinding binding, Function2<? super MyMotivation, ? super View, Unit> onMotivationOptionClick) {
        super(binding.root);

        Intrinsics.checkNotNullParameter(onMotivationOptionClick, "onMotivationOptionClick");

        this.binding = binding;
        this.onOptionClick = (Function2<MyMotivation, View, Unit>) onMotivationOptionClick;

        AppCompatImageView editButton = binding.btnEditMotivation;
        Intrinsics.checkNotNullExpressionValue(editButton, "binding.btnEditMotivation");
        // The listener reads motivation at click time, so a recycled holder reports the item it
        // currently shows.
        ViewUtils.setDebouncedClickListener(editButton, new Function1() {
            @Override
            public Object invoke(Object view) {
                Function2<MyMotivation, View, Unit> onClick = onOptionClick;
                MyMotivation myMotivation = motivation;
                if (myMotivation != null) {
                    AppCompatImageView editButton = binding.btnEditMotivation;
                    Intrinsics.checkNotNullExpressionValue(editButton, "binding.btnEditMotivation");
                    onClick.invoke(myMotivation, editButton);
                    return Unit.INSTANCE;
                }
                // A click before any bind throws UninitializedPropertyAccessException instead of
                // calling back with null.
                Intrinsics.throwUninitializedPropertyAccessException("motivation");
                throw null;
            }
        });
    }
}
