/*
 * Shows custom categories in a RecyclerView list. onCreateViewHolder inflates the item layout and
 * builds its binding by hand, onBindViewHolder fills the name, description, id and background
 * colour from each entity, and the holder forwards taps to the callback given to the constructor.
 * The ListAdapter base replaces and diffs the list through submitItems. The RecyclerView is only
 * known after onAttachedToRecyclerView runs, so getRecyclerView returns null before then.
 */
package app.category.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import category.dao.CustomCategoryEntity;

import colorutil.KotlinUtilsKt;

import com.google.android.material.card.MaterialCardView;
import com.kk.grow.motivation.R;

import databinding.ListItemCustomCategoryBinding;

import diff.DiffItemCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomCategoryAdapter extends ListAdapter<CustomCategoryEntity, CustomCategoryViewHolder> {
    /**
     * Shared with every holder this adapter creates; the Unit it returns is ignored.
     */
    public final Function1<CustomCategoryEntity, Unit> onCategoryClick;
    /**
     * Stays null until onAttachedToRecyclerView; if the adapter is attached again, holds the
     * latest RecyclerView.
     */
    public RecyclerView recyclerView;

    public CustomCategoryAdapter(Function1<? super CustomCategoryEntity, Unit> onCategoryClick) {
        // The base class uses this callback to compare the old and new lists each time submitList
        // is called.
        super(new DiffItemCallback(0));
        this.onCategoryClick = (Function1<CustomCategoryEntity, Unit>) onCategoryClick;
    }

    @Override
    public CustomCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself; attaching here
        // would make inflate return the parent, and the cast to RelativeLayout below would fail.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_custom_category, parent, false);
        // id of the child view looked up last, reported when it is missing
        int missingId = R.id.cardView;
        // Each required child is looked up in turn, and missingId is moved forward before every
        // lookup, so the exception at the end names the first missing view. The card view is
        // checked but not kept in the binding.
        if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardView) != null) {
            // The inflated root is used twice in the binding, as its root and as the main view the
            // holder puts its click listener on.
            RelativeLayout main = (RelativeLayout) view;
            missingId = R.id.tvCategoryDescription;
            AppCompatTextView tvCategoryDescription = ViewBindings.findChildViewById(view, R.id.tvCategoryDescription);
            if (tvCategoryDescription != null) {
                missingId = R.id.tvCategoryId;
                AppCompatTextView tvCategoryId = ViewBindings.findChildViewById(view, R.id.tvCategoryId);
                if (tvCategoryId != null) {
                    missingId = R.id.tvCategoryName;
                    AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(view, R.id.tvCategoryName);
                    if (tvCategoryName != null) {
                        missingId = R.id.vBackground;
                        View vBackground = ViewBindings.findChildViewById(view, R.id.vBackground);
                        if (vBackground != null) {
                            ListItemCustomCategoryBinding binding = new ListItemCustomCategoryBinding(main, main, tvCategoryDescription, tvCategoryId, tvCategoryName, vBackground);
                            return new CustomCategoryViewHolder(binding, onCategoryClick);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; for example, if tvCategoryId is absent, missingId is
        // R.id.tvCategoryId and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(CustomCategoryViewHolder holder, int position) {
        // Reads from the list last committed by submitList; position must be within its size.
        CustomCategoryEntity item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        CustomCategoryEntity category = item;
        // Set on every bind, so a recycled holder's click listener reports the item it now shows.
        holder.customCategory = category;
        // One text colour is derived from the category colour and used for both name and
        // description, which sit over vBackground filled with that same colour.
        int textColor = KotlinUtilsKt.toTextColor(category.color);
        holder.binding.tvCategoryName.setText(category.name);
        holder.binding.tvCategoryName.setTextColor(textColor);
        AppCompatTextView descriptionView = holder.binding.tvCategoryDescription;
        CustomCategoryEntity boundCategory = holder.customCategory;
        String categoryDescription;

        if (boundCategory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customCategory");
            throw null;
        } else {
            categoryDescription = boundCategory.getDescription();
        }

        descriptionView.setText(categoryDescription);
        holder.binding.tvCategoryDescription.setTextColor(textColor);
        holder.binding.vBackground.setBackgroundColor(category.color);
        // The numeric id is shown as decimal text, for example categoryId 7 becomes "7".
        holder.binding.tvCategoryId.setText(String.valueOf(category.categoryId));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    // The names the mixes screen calls these by.
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Hands the list to submitList; commitCallback runs once the new list has been committed.
     */
    public final void submitItems(java.util.List<CustomCategoryEntity> items, Runnable commitCallback) {
        submitList(items, commitCallback);
    }
}
