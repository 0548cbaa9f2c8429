/*
 * Holds the views of one background tile and the theme last bound to it, and sends debounced taps
 * on the whole tile to the click callback. The adapter sets theme and isPremium while binding, so
 * a tap reports whichever theme was bound most recently.
 */
package app.background2;

import app.ui.ViewUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemMotivationBackgroundBinding;

import kotlin.Unit;

import motivation.theme.MotivationBackgroundTheme;

import kotlin.jvm.functions.Function1;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {

    /* Adapter host describes what to do when onClick triggers. */
    public final Function1<MotivationBackgroundTheme, Unit> onBackgroundClick;
    public final ListItemMotivationBackgroundBinding binding;
    public boolean isPremium;
    public MotivationBackgroundTheme theme;

    public BackgroundViewHolder(
            ListItemMotivationBackgroundBinding binding,
            Function1<? super MotivationBackgroundTheme, Unit> onBackgroundClick
    ) {
        super(binding.root);
        this.binding = binding;
        this.onBackgroundClick = (Function1<MotivationBackgroundTheme, Unit>) onBackgroundClick;

        ViewUtils.setDebouncedClickListener(binding.root, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // theme is read when the tap happens, not at construction, so a recycled holder
                // reports its current item.
                onBackgroundClick.invoke(theme);
                return Unit.INSTANCE;
            }
        });
    }
}
