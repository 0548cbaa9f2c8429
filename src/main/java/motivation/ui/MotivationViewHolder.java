package motivation.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddNewMotivationBinding;

import app.motivation2.MyMotivation;

import nb.l_2;
import nb.p_2;

import ob.j_2;

import app.ui.ViewUtils;

public final class MotivationViewHolder extends RecyclerView.ViewHolder {
    public final AddNewMotivationBinding binding;

    public final p_2<MyMotivation, View, cb.p_2> onOptionClick;
    /**
     * Set by the adapter in onBindViewHolder and null until the first bind.
     */
    public MyMotivation motivation;

    public MotivationViewHolder(final AddNewMotivationBinding binding, p_2<? super MyMotivation, ? super View, cb.p_2> onMotivationOptionClick) {
        super((RelativeLayout) binding.root);

        j_2.e(onMotivationOptionClick, "onMotivationOptionClick");

        this.binding = binding;
        this.onOptionClick = (p_2<MyMotivation, View, cb.p_2>) onMotivationOptionClick;

        AppCompatImageView appCompatImageView = binding.btnEditMotivation;
        j_2.d(appCompatImageView, "binding.btnEditMotivation");
        // The listener is set once per holder and reads motivation at click time, so it acts on
        // whichever item was bound last.
        ViewUtils.setDebouncedClickListener(appCompatImageView, new l_2() {
            @Override
            public Object v(Object view) {
                p_2<MyMotivation, View, cb.p_2> function2 = onOptionClick;
                MyMotivation myMotivation = motivation;
                // A click before any bind finds motivation null and ends in a throw instead of
                // calling onOptionClick.
                if (myMotivation != null) {
                    AppCompatImageView appCompatImageView = binding.btnEditMotivation;
                    j_2.d(appCompatImageView, "binding.btnEditMotivation");
                    // The edit button itself is passed as the View argument, along with the item.
                    function2.t(myMotivation, appCompatImageView);
                    return cb.p_2.a;
                }
                j_2.l("motivation");
                throw null;
            }
        });
    }
}
