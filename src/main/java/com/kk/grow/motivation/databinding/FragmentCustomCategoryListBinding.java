/*
 * Wraps the custom-mix list screen: the close button, the add-mix button, the empty-state panel
 * and the RecyclerView of mixes. inflate() always inflates detached from parent and adds the view
 * itself only when asked. It then hands the root to bind(), which resolves every child by id and
 * builds the holder. bind() can also be called on its own for a root that is already inflated.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The custom mixes screen (fragment_custom_category_list).
 */
public final class FragmentCustomCategoryListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final RelativeLayout btnAddNewMix;
    public final RelativeLayout layNoMixes;
    public final RecyclerView rvCategories;

    public FragmentCustomCategoryListBinding(ConstraintLayout rootView, AppCompatImageView btnClose, RelativeLayout btnAddNewMix, RelativeLayout layNoMixes, RecyclerView rvCategories) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnAddNewMix = btnAddNewMix;
        this.layNoMixes = layNoMixes;
        this.rvCategories = rvCategories;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCustomCategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent supply layout params while the
        // call still returns the inflated root, not the parent, which bind() needs for its cast.
        View root = inflater.inflate(R.layout.fragment_custom_category_list, parent, false);
        // parent must be non-null on this path, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects root to be a ConstraintLayout. Any id not found leaves its field null instead of
     * failing here, so the problem only shows when the field is used.
     */
    public static FragmentCustomCategoryListBinding bind(View root) {
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        RelativeLayout btnAddNewMix = root.findViewById(R.id.btnAddNewMix);
        RelativeLayout layNoMixes = root.findViewById(R.id.layNoMixes);
        RecyclerView rvCategories = root.findViewById(R.id.rvCategories);
        return new FragmentCustomCategoryListBinding((ConstraintLayout) root, btnClose, btnAddNewMix, layNoMixes, rvCategories);
    }
}
