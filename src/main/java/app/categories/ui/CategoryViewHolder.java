/*
 * Holds one category row's views and forwards taps on the row and on its edit button to the two
 * callbacks, passing the category most recently bound. CategoryAdapter must assign category before
 * any tap. The listeners read it only when clicked, so after a rebind they report the new item.
 */
package app.categories.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCategoryBinding;
import app.ui.ViewUtils;

// Earlier imports kept for reference; the imports in use follow.
/*
import cb.p_2;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import nb.l_2;

import ob.j_2;
*/
import com.kk.grow.motivation.motivations.categories.DisplayCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned by CategoryAdapter on every bind; null until the first bind.
     */
    public DisplayCategory category;
    public final ItemCategoryBinding binding;
    public final Function1<DisplayCategory, Unit> onCategoryClick;
    public final Function1<DisplayCategory, Unit> onEditCategoryClick;

    public CategoryViewHolder(ItemCategoryBinding itemCategoryBinding, Function1<? super DisplayCategory, Unit> onCategoryClick, Function1<? super DisplayCategory, Unit> onEditCategoryClick) {
        super(itemCategoryBinding.rootView);
        Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
        Intrinsics.checkNotNullParameter(onEditCategoryClick, "onEditCategoryClick");
        this.binding = itemCategoryBinding;
        this.onCategoryClick = (Function1<DisplayCategory, Unit>) onCategoryClick;
        this.onEditCategoryClick = (Function1<DisplayCategory, Unit>) onEditCategoryClick;

        final RelativeLayout rowView = itemCategoryBinding.main;
        // Listeners are attached once here, for the life of the holder, rather than on each bind.
        ViewUtils.setDebouncedClickListener(rowView, view -> {
            DisplayCategory displayCategory = this.category;
            // A tap before the first bind throws Kotlin's UninitializedPropertyAccessException
            // instead of passing null to the callback.
            if (displayCategory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("category");
                throw null;
            }
            this.onCategoryClick.invoke(displayCategory);
            return Unit.INSTANCE;
        });

        final RelativeLayout editButton = itemCategoryBinding.btnEdit;
        // The edit button has its own listener and callback, separate from the row tap.
        ViewUtils.setDebouncedClickListener(editButton, view -> {
            DisplayCategory displayCategory = this.category;
            if (displayCategory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("category");
                throw null;
            }
            this.onEditCategoryClick.invoke(displayCategory);
            return Unit.INSTANCE;
        });
    }
}
