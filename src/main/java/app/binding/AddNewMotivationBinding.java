/*
 * Holds the four views of one own-motivation row. There is no inflate or bind here, so the caller
 * finds each view and passes it to the constructor. getRoot returns the RelativeLayout given as
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * One own motivation of the my-motivations list (list_item_my_motivation); the adapter binds it by hand.
 */
public final class AddNewMotivationBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView btnEditMotivation;
    public final AppCompatTextView tvMotivationText;
    public final View vBackground;

    /**
     * No checks are done: each argument, null included, is stored as given.
     */
    public AddNewMotivationBinding(RelativeLayout root, AppCompatImageView btnEditMotivation, AppCompatTextView tvMotivationText, View vBackground) {
        this.root = root;
        this.btnEditMotivation = btnEditMotivation;
        this.tvMotivationText = tvMotivationText;
        this.vBackground = vBackground;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
