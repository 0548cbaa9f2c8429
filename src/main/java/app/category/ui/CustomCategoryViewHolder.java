/*
 * Holds one custom category row: its view binding, the entity currently bound to it and the click
 * callback. A tap on the row's main view, through a debounced listener, passes that entity to the
 * callback. The adapter must set customCategory before any tap reaches the listener, or the
 * listener throws an uninitialized-property error.
 */
package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import category.dao.CustomCategoryEntity;

import databinding.ListItemCustomCategoryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewUtils;

public final class CustomCategoryViewHolder extends RecyclerView.ViewHolder {
    public final ListItemCustomCategoryBinding binding;
    public final Function1<CustomCategoryEntity, Unit> onCategoryClick;
    public CustomCategoryEntity customCategory;

    public CustomCategoryViewHolder(ListItemCustomCategoryBinding binding, Function1<? super CustomCategoryEntity, Unit> onCategoryClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
        this.binding = binding;
        this.onCategoryClick = (Function1<CustomCategoryEntity, Unit>) onCategoryClick;

        View mainView = binding.main;
        Intrinsics.checkNotNullExpressionValue(mainView, "binding.main");
        // Installed once per holder, not per bind; it reads customCategory when the tap happens.
        ViewUtils.setDebouncedClickListener(mainView, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Function1 clickListener = CustomCategoryViewHolder.this.onCategoryClick;
                CustomCategoryEntity category = CustomCategoryViewHolder.this.customCategory;

                if (category == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customCategory");
                    throw null;
                }
                clickListener.invoke(category);
                return Unit.INSTANCE;
            }
        });
    }
}
