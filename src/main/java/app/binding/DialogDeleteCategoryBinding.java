/*
 * Holds the three views of the delete dialog together with its root. The caller finds each view
 * and passes it to the constructor, and getRoot returns the ConstraintLayout given.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The delete dialog (dialog_delete_category); the dialog binds it by hand.
 */
public final class DialogDeleteCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnDelete;
    public final AppCompatTextView tvSubHeader;

    public DialogDeleteCategoryBinding(ConstraintLayout root, AppCompatTextView btnCancel, AppCompatTextView btnDelete, AppCompatTextView tvSubHeader) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.tvSubHeader = tvSubHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
