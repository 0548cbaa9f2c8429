/*
 * Holds the close button, the save button and the name field of the rename dialog. The caller
 * finds each view and passes it to the constructor, and getRoot returns the ConstraintLayout
 * given.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The rename-mix dialog (dialog_edit_category_name); the dialog binds it by hand.
 */
public final class EditCategoryNameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnSave;
    public final AppCompatEditText etCategoryName;

    public EditCategoryNameBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatTextView btnSave, AppCompatEditText etCategoryName) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.etCategoryName = etCategoryName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
