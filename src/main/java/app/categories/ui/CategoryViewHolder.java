package app.categories.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCategoryBinding;
import app.ui.ViewUtils;

import cb.p_2;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import nb.l_2;

import ob.j_2;

/**
 * Row holder: category is assigned on every bind and read by both click handlers at click time.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public DisplayCategory category;
    public final ItemCategoryBinding binding;
    public final l_2<DisplayCategory, p_2> onCategoryClick;
    public final l_2<DisplayCategory, p_2> onEditCategoryClick;

    public CategoryViewHolder(ItemCategoryBinding itemCategoryBinding, l_2<? super DisplayCategory, p_2> onCategoryClick, l_2<? super DisplayCategory, p_2> onEditCategoryClick) {
        super(itemCategoryBinding.rootView);
        j_2.e(onCategoryClick, "onCategoryClick");
        j_2.e(onEditCategoryClick, "onEditCategoryClick");
        this.binding = itemCategoryBinding;
        this.onCategoryClick = (l_2<DisplayCategory, p_2>) onCategoryClick;
        this.onEditCategoryClick = (l_2<DisplayCategory, p_2>) onEditCategoryClick;

        final RelativeLayout relativeLayout = itemCategoryBinding.main;
        // A debounced click anywhere on the row passes the currently bound category to
        // onCategoryClick.
        ViewUtils.setDebouncedClickListener(relativeLayout, view -> {
            DisplayCategory displayCategory = this.category;
            // A click before the first bind ends in an exception here, so null is never passed on.
            if (displayCategory == null) {
                j_2.l("category");
                throw null;
            }
            this.onCategoryClick.v(displayCategory);
            return p_2.a;
        });

        // The edit button passes the same bound category, but to onEditCategoryClick.
        final RelativeLayout relativeLayout2 = itemCategoryBinding.btnEdit;
        ViewUtils.setDebouncedClickListener(relativeLayout2, view -> {
            DisplayCategory displayCategory = this.category;
            if (displayCategory == null) {
                j_2.l("category");
                throw null;
            }
            this.onEditCategoryClick.v(displayCategory);
            return p_2.a;
        });
    }
}
