package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with its text label; getRoot() returns the root view.
 */
public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView label;

    public ConstraintTextBinding(ConstraintLayout root, AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
	public final View getRoot() {
        return root;
    }
}
