/*
 * Holds the close, later and rate views of the rate dialog together with its root. The caller
 * passes each view to the constructor, and getRoot returns the ConstraintLayout given.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The rate dialog (dialog_rate_app); RateAppDialog binds it.
 */
public final class DialogRateAppBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnLater;
    public final AppCompatTextView btnRateApp;

    public DialogRateAppBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatTextView btnLater, AppCompatTextView btnRateApp) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnLater = btnLater;
        this.btnRateApp = btnRateApp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
