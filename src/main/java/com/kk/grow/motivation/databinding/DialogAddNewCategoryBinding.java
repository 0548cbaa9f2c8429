/*
 * View binding of the add-mix dialog: inflate builds dialog_add_new_category, adds it to parent
 * only when asked, and hands the root to bind. bind finds the close image, the create button and
 * the name field by id and wraps them together with the root, so the dialog reads its input from
 * etCategoryName.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The add-mix dialog (dialog_add_new_category).
 */
public final class DialogAddNewCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnCreate;
    public final AppCompatEditText etCategoryName;

    public DialogAddNewCategoryBinding(ConstraintLayout rootView, AppCompatImageView btnClose, AppCompatTextView btnCreate, AppCompatEditText etCategoryName) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCreate = btnCreate;
        this.etCategoryName = etCategoryName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated unattached and added by hand, so the returned binding always wraps the
     * layout's own root, never parent; a null parent only works with attachToParent false.
     */
    public static DialogAddNewCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_new_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAddNewCategoryBinding bind(View root) {
        // A view missing from the layout leaves its field null rather than failing here.
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        AppCompatTextView btnCreate = root.findViewById(R.id.btnCreate);
        AppCompatEditText etCategoryName = root.findViewById(R.id.etCategoryName);
        // Throws ClassCastException when the given view is not a ConstraintLayout, for example if
        // bind gets a child view instead of the layout's root.
        return new DialogAddNewCategoryBinding((ConstraintLayout) root, btnClose, btnCreate, etCategoryName);
    }
}
