/*
 * Shows categories interleaved with header rows in a RecyclerView, with ListAdapter diffing each
 * submitted list. getItemViewType marks CategoryHeader items as 1 and every other item as 0.
 * onCreateViewHolder uses that type to build either a HeaderViewHolder or a hand-bound
 * CategoryViewHolder, and onBindViewHolder fills it from getItem. A first payload of TRUE lets a
 * category row refresh only its selection icon instead of rebinding fully. Taps leave through the
 * two constructor callbacks, which every CategoryViewHolder keeps, and the gender field picks the
 * description wording at bind time.
 */
package app.categories.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.binding.ItemCategoryBinding;
import app.motivation.ui.CategoryDiffCallback;

// Earlier imports kept for reference; the imports in use follow.
/*
import app.locale.d_2;

import cb.p_2;

import com.google.android.material.card.MaterialCardView;
import com.kk.grow.motivation.R;
import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import java.util.List;

import nb.l_2;

import ob.j_2;
*/
import com.google.android.material.card.MaterialCardView;
import com.kk.grow.motivation.R;
import com.kk.grow.motivation.motivations.categories.DisplayCategory;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import ui.onboarding.select_gender.Gender;

public final class CategoryAdapter extends ListAdapter<DisplayCategory, RecyclerView.ViewHolder> {
    /**
     * Called with the bound category when a row is tapped; handed unchanged to every
     * CategoryViewHolder this adapter creates.
     */
    public final Function1<DisplayCategory, Unit> onCategoryClick;
    public final Function1<DisplayCategory, Unit> onEditCategoryClick;
    /**
     * Set when the adapter is attached to a RecyclerView and null before that.
     */
    public RecyclerView recyclerView;
    /**
     * Read only during a full bind. Assigning it does not notify the adapter, so rows already
     * shown keep their old wording until they are rebound.
     */
    public Gender gender = Gender.Male;

    public CategoryAdapter(Function1<? super DisplayCategory, Unit> onCategoryClick, Function1<? super DisplayCategory, Unit> onEditCategoryClick) {
        // Diffing between submitted lists is delegated to CategoryDiffCallback.
        super(new CategoryDiffCallback(1));
        this.onCategoryClick = (Function1<DisplayCategory, Unit>) onCategoryClick;
        this.onEditCategoryClick = (Function1<DisplayCategory, Unit>) onEditCategoryClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only a first payload equal to Boolean.TRUE takes this short path. An empty payload list,
        // or any other first payload, falls through to the full bind below. A TRUE payload on a
        // header row, or on a holder that is not a CategoryViewHolder, updates nothing.
        if (!payloads.isEmpty() && Intrinsics.areEqual(CollectionsKt.first(payloads), Boolean.TRUE)) {
            if (getItemViewType(position) == 0) {
                if (viewHolder instanceof CategoryViewHolder) {
                    final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                    final DisplayCategory item = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                    // The holder's category is replaced as well, so later taps report the new item
                    // even though only the icon is redrawn.
                    final DisplayCategory category = categoryViewHolder.category = item;
                    categoryViewHolder.binding.btnAddToMix.setImageResource(
                            category.isCategorySelected() ? R.drawable.dr_category_selected
                                    : R.drawable.dr_category_not_selected
                    );
                    return;
                }
                return;
            }
            return;
        }
        // Full bind for every case not handled above.
        onBindViewHolder(viewHolder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than 1, which means 0 from getItemViewType, builds a category row; type 1
        // builds a header.
        if (viewType != 1) {
            // Binds the item views by hand; a missing view is reported by its resource name.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_category, parent, false);
            // missingId is moved to each id just before that view is looked up, so when a lookup
            // returns null the exception names that view. For example, if tvCategoryName is
            // absent, the message names R.id.tvCategoryName.
            int missingId = R.id.btnAddToMix;
            AppCompatImageView btnAddToMix = ViewBindings.findChildViewById(view, R.id.btnAddToMix);
            if (btnAddToMix != null) {
                missingId = R.id.btnEdit;
                RelativeLayout btnEdit = ViewBindings.findChildViewById(view, R.id.btnEdit);
                if (btnEdit != null) {
                    missingId = R.id.cardView;
                    // cardView and tvEdit are only checked for presence; the binding does not keep
                    // them.
                    if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardView) != null) {
                        // The inflated root is passed to the binding twice, as the root view and
                        // as main, which is the row the holder makes clickable.
                        RelativeLayout main = (RelativeLayout) view;
                        missingId = R.id.tvCategoryDescription;
                        AppCompatTextView tvCategoryDescription = ViewBindings.findChildViewById(view, R.id.tvCategoryDescription);
                        if (tvCategoryDescription != null) {
                            missingId = R.id.tvCategoryName;
                            AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(view, R.id.tvCategoryName);
                            if (tvCategoryName != null) {
                                missingId = R.id.tvEdit;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvEdit) != null) {
                                    missingId = R.id.vBackground;
                                    View vBackground = ViewBindings.findChildViewById(view, R.id.vBackground);
                                    if (vBackground != null) {
                                        ItemCategoryBinding binding = new ItemCategoryBinding(main, btnAddToMix, btnEdit, main,
                                                tvCategoryDescription, tvCategoryName, vBackground);
                                        return new CategoryViewHolder(binding, onCategoryClick, onEditCategoryClick);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new HeaderViewHolder(
                ItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 0) {
            if (viewHolder instanceof CategoryViewHolder) {
                final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                final DisplayCategory category = getItem(position);
                Intrinsics.checkNotNullExpressionValue(category, "getItem(position)");
                // Descriptions use the male wording unless Female is selected.
                boolean isMale = gender != Gender.Female;
                // Stored before the views are filled so the holder's click listeners report this
                // item; a tap before any bind throws instead.
                categoryViewHolder.category = category;
                // One accent colour tints both the name and the description.
                int categoryAccentColor = category.getCategoryAccentColor();
                TextView nameView = categoryViewHolder.binding.tvCategoryName;
                Context context = categoryViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                nameView.setText(category.getCategoryDisplayName(context));
                TextView descriptionView = categoryViewHolder.binding.tvCategoryDescription;
                Context descriptionContext = categoryViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(descriptionContext, "itemView.context");
                descriptionView.setText(category.getCategoryDescription(descriptionContext, isMale));
                categoryViewHolder.binding.tvCategoryName.setTextColor(categoryAccentColor);
                categoryViewHolder.binding.tvCategoryDescription.setTextColor(categoryAccentColor);
                View background = categoryViewHolder.binding.vBackground;
                Intrinsics.checkNotNullExpressionValue(background, "binding.vBackground");
                // The category draws its own background onto vBackground.
                category.setBackgroundForView(background);
                categoryViewHolder.binding.btnAddToMix.setImageResource(
                        category.isCategorySelected() ? R.drawable.dr_category_selected
                                : R.drawable.dr_category_not_selected
                );
            }
        } else if (getItemViewType(position) == 1 &&  viewHolder instanceof HeaderViewHolder){
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            final DisplayCategory item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            final DisplayCategory displayCategory = item;
            // A header that is not the default-categories header is titled category_only_yours;
            // the default header, or any item that is not a header, gets category_other.
            headerViewHolder.binding.title.setText(
                    (displayCategory instanceof DisplayCategory.CategoryHeader) && !((DisplayCategory.CategoryHeader) displayCategory).isDefaultCategoriesHeader()
                            ? R.string.category_only_yours : R.string.category_other
            );
        }
    }

    @Override
    public int getItemViewType(int position) {
        final DisplayCategory item = getItem(position);
        // Headers are type 1 and all other items are type 0. onCreateViewHolder and both bind
        // methods rely on these two values.
        return (item instanceof DisplayCategory.CategoryHeader)
                ? 1 : 0;
    }

    /** The name the edit-mix screen calls submitList by. */
    public final void setCategories(List<DisplayCategory> categories, Runnable commitCallback) {
        // commitCallback runs once ListAdapter has committed the new list, after diffing finishes.
        submitList(categories, commitCallback);
    }
}
