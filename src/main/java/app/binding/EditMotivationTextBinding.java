/*
 * Holds the close button, the save button, the text field and the header of the edit dialog. The
 * caller finds each view and passes it to the constructor, and getRoot returns the
 * ConstraintLayout given. Nothing here inflates the layout.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The edit-motivation dialog (dialog_edit_motivation_text); the dialog binds it by hand.
 */
public final class EditMotivationTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnSave;
    public final AppCompatEditText etMotivationText;
    public final AppCompatTextView tvHeader;

    public EditMotivationTextBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatTextView btnSave, AppCompatEditText etMotivationText, AppCompatTextView tvHeader) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.etMotivationText = etMotivationText;
        this.tvHeader = tvHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
