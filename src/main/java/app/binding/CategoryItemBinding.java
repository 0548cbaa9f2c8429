/*
 * Inflates list_item_category and keeps its views in final fields. inflate always inflates the
 * layout without attaching it and adds the view to the parent itself only when asked; bind then
 * finds each child by id and casts the root to RelativeLayout. The fields main and root hold the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.kk.grow.motivation.R;

/**
 * One category of the categories screen (list_item_category); its root is the row "main".
 */
public final class CategoryItemBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Not a separate view: the constructor sets it to root.
     */
    public final RelativeLayout main;
    public final RelativeLayout btnEdit;
    public final MaterialCardView selectedView;
    public final AppCompatTextView tvSelected;
    public final AppCompatTextView tvCategoryName;
    public final AppCompatTextView tvCategoryDescription;
    public final AppCompatTextView tvCategoryId;
    public final View vBackground;
    public final AppCompatImageView ivCategoryImage;
    public final AppCompatImageView tvLock;
    public final View ivEdit;

    /**
     * There is no main parameter; main is derived from root at the end.
     */
    public CategoryItemBinding(RelativeLayout root, RelativeLayout btnEdit, MaterialCardView selectedView, AppCompatTextView tvSelected, AppCompatTextView tvCategoryName, AppCompatTextView tvCategoryDescription, AppCompatTextView tvCategoryId, View vBackground, AppCompatImageView ivCategoryImage, AppCompatImageView tvLock, View ivEdit) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.selectedView = selectedView;
        this.tvSelected = tvSelected;
        this.tvCategoryName = tvCategoryName;
        this.tvCategoryDescription = tvCategoryDescription;
        this.tvCategoryId = tvCategoryId;
        this.vBackground = vBackground;
        this.ivCategoryImage = ivCategoryImage;
        this.tvLock = tvLock;
        this.ivEdit = ivEdit;
        // Makes main the same object as root, so code that uses either one reaches the row.
        this.main = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attach set to false makes the inflater return the inflated row rather than
     * the parent, which bind needs. When attachToParent is true, the row is added to parent by
     * hand, and a null parent then throws a NullPointerException.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById returns null for an id the layout lacks, and nothing here checks for it, so
     * such a field is null. The cast throws a ClassCastException if the given root is not a
     * RelativeLayout.
     */
    public static CategoryItemBinding bind(View root) {
        RelativeLayout btnEdit = root.findViewById(R.id.btnEdit);
        MaterialCardView selectedView = root.findViewById(R.id.selectedView);
        AppCompatTextView tvSelected = root.findViewById(R.id.tvSelected);
        AppCompatTextView tvCategoryName = root.findViewById(R.id.tvCategoryName);
        AppCompatTextView tvCategoryDescription = root.findViewById(R.id.tvCategoryDescription);
        AppCompatTextView tvCategoryId = root.findViewById(R.id.tvCategoryId);
        View vBackground = root.findViewById(R.id.vBackground);
        AppCompatImageView ivCategoryImage = root.findViewById(R.id.ivCategoryImage);
        AppCompatImageView tvLock = root.findViewById(R.id.tvLock);
        View ivEdit = root.findViewById(R.id.ivEdit);
        return new CategoryItemBinding((RelativeLayout) root, btnEdit, selectedView, tvSelected, tvCategoryName, tvCategoryDescription, tvCategoryId, vBackground, ivCategoryImage, tvLock, ivEdit);
    }
}
