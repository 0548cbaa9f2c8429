/*
 * Plain holder pairing a dialog's ConstraintLayout root with the text view that closes it. Nothing
 * here inflates or finds views, so the caller must pass views that already exist, and getRoot
 * hands back the stored root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_premium_offers_not_loaded: the root and its close button.
 */
public final class PremiumOffersNotLoadedBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView btnClose;

    public PremiumOffersNotLoadedBinding(ConstraintLayout root, AppCompatTextView btnClose) {
        this.root = root;
        this.btnClose = btnClose;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
