package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root with a bar layout and an icon image; getRoot() returns the root view.
 */
public final class ConstraintImageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout bar;

    public final AppCompatImageView icon;

    public ConstraintImageBinding(
		ConstraintLayout root,
		LinearLayout bar,
		AppCompatImageView icon
	) {
        this.root = root;
        this.bar = bar;
        this.icon = icon;
    }

    @Override
	public final View getRoot() {
        return root;
    }
}
