package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a RelativeLayout root with its text label; getRoot() returns the root view.
 */
public final class RelativeTextBinding implements ViewBinding {
    public final RelativeLayout root;

    public final AppCompatTextView label;

    public RelativeTextBinding(RelativeLayout root, AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
	public final View getRoot() {
        return root;
    }
}
