/*
 * Row holder for the language list. It keeps the bound AppLanguage and the binding, and on a
 * debounced tap of the row root it passes the current AppLanguage to the click callback.
 */
package app.ui.language;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanguageBinding;
import app.ui.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned by LanguageAdapter.onBindViewHolder, and read on every click.
     */
    public LanguageAdapter.AppLanguage appLanguage;
    public final ItemLanguageBinding binding;
    public final Function1<LanguageAdapter.AppLanguage, Unit> onLanguageClicked;

    public LanguageViewHolder(ItemLanguageBinding binding, Function1<? super LanguageAdapter.AppLanguage, Unit> onLanguageClicked) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onLanguageClicked, "onLanguageClicked");
        this.binding = binding;
        this.onLanguageClicked = (Function1<LanguageAdapter.AppLanguage, Unit>) onLanguageClicked;
        RelativeLayout main = binding.main;
        Intrinsics.checkNotNullExpressionValue(main, "binding.main");
        // Rapid repeated taps are debounced before the callback runs.
        ViewUtils.setDebouncedClickListener(main, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                LanguageAdapter.AppLanguage appLanguage = LanguageViewHolder.this.appLanguage;
                // A tap that arrives before the holder has ever been bound throws an
                // uninitialized-property exception rather than passing null.
                if (appLanguage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appLanguage");
                    throw null;
                }
                LanguageViewHolder.this.onLanguageClicked.invoke(appLanguage);
                return Unit.INSTANCE;
            }
        });
    }
}
