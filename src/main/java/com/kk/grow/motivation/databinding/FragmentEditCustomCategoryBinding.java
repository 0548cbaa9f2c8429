/*
 * Wraps the custom-mix editor screen: close and options buttons, a header text and the
 * RecyclerView of categories. inflate() inflates without attaching, adds the root to parent only
 * when attachToParent is true, and then delegates to bind(). bind() looks up each child by id
 * under the given root and wraps them together with that root.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The custom-mix editor (fragment_edit_custom_category).
 */
public final class FragmentEditCustomCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final AppCompatImageView btnCategoryOptions;
    public final AppCompatTextView tvHeader;
    public final RecyclerView rvCategories;

    public FragmentEditCustomCategoryBinding(ConstraintLayout rootView, AppCompatImageView btnClose, AppCompatImageView btnCategoryOptions, AppCompatTextView tvHeader, RecyclerView rvCategories) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCategoryOptions = btnCategoryOptions;
        this.tvHeader = tvHeader;
        this.rvCategories = rvCategories;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEditCustomCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false but with parent given keeps parent's layout params
        // and returns the inflated view itself, which the cast in bind() relies on.
        View root = inflater.inflate(R.layout.fragment_edit_custom_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a root inflated elsewhere. The root must be a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    public static FragmentEditCustomCategoryBinding bind(View root) {
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        AppCompatImageView btnCategoryOptions = root.findViewById(R.id.btnCategoryOptions);
        AppCompatTextView tvHeader = root.findViewById(R.id.tvHeader);
        RecyclerView rvCategories = root.findViewById(R.id.rvCategories);
        // A child id missing from the layout yields a null field rather than an exception.
        return new FragmentEditCustomCategoryBinding((ConstraintLayout) root, btnClose, btnCategoryOptions, tvHeader, rvCategories);
    }
}
