/*
 * Holds typed references to one background tile: the image, a container named laySystem, and the
 * lock and selected icons. It has no inflate or bind, so the adapter finds these views and passes
 * them to the constructor; getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One background tile (list_item_motivation_background); BackgroundAdapter binds it.
 */
public final class ListItemMotivationBackgroundBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivBackground;
    public final RelativeLayout laySystem;
    public final AppCompatImageView tvLock;
    public final AppCompatImageView tvSelected;

    public ListItemMotivationBackgroundBinding(ConstraintLayout root, AppCompatImageView ivBackground, RelativeLayout laySystem, AppCompatImageView tvLock, AppCompatImageView tvSelected) {
        this.root = root;
        this.ivBackground = ivBackground;
        this.laySystem = laySystem;
        this.tvLock = tvLock;
        this.tvSelected = tvSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
