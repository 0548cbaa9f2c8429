package app.category.list;

import app.ui.ViewUtils;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.binding.CategoryItemBinding;

/**
 * ViewHolder for a single category row.
 *
 * @param binding The binding for this row.
 * @param onCategoryClick Callback when a category is clicked.
 * @param onEditClick Callback when the edit button is clicked.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryItemBinding binding;
    public final Function1<DisplayCategory, Unit> onCategoryClick;
    public final Function1<DisplayCategory, Unit> onEditClick;
    public int position;
    public DisplayCategory category;

    public boolean isChecked = false;
    /** The free category id the lock state was last computed with (set by the adapter). */
    public int userAge;

    public CategoryViewHolder(CategoryItemBinding binding,
                       Function1<? super DisplayCategory, Unit> onCategoryClick,
                       Function1<? super DisplayCategory, Unit> onEditClick) {
        super(binding.root);
        this.binding = binding;
        this.onCategoryClick = (Function1) onCategoryClick;
        this.onEditClick = (Function1) onEditClick;
        // Starts at -1 until assigned, since no real adapter position is negative.
        this.position = -1;

        RelativeLayout main = this.binding.main;
        Intrinsics.checkNotNullExpressionValue(main, "binding.main");
        // Listeners are attached once per holder and read category only at click time, so
        // rebinding just updates that field. Before any assignment the callback receives null.
        ViewUtils.setDebouncedClickListener(main,
            new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    onCategoryClick.invoke(CategoryViewHolder.this.category);
                    return Unit.INSTANCE;
                }
            }
        );

        // Edit Button
        RelativeLayout btnEdit = this.binding.btnEdit;
        Intrinsics.checkNotNullExpressionValue(btnEdit, "binding.btnEdit");
        // Edit clicks go to onEditClick, not onCategoryClick, though both callbacks receive the
        // same category.
        ViewUtils.setDebouncedClickListener(
            btnEdit,
            new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    onEditClick.invoke(CategoryViewHolder.this.category);
                    return Unit.INSTANCE;
                }
            }
        );
    }

}
