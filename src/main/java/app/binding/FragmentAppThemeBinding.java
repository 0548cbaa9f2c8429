/*
 * Holds the close button and the theme list of the app-theme screen. The caller passes each view
 * to the constructor, and getRoot returns the ConstraintLayout given.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The app-theme screen (fragment_app_theme); AppThemeFragment.AppThemeBindingInflater binds it.
 */
public final class FragmentAppThemeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final RecyclerView rvThemes;

    public FragmentAppThemeBinding(ConstraintLayout root, AppCompatImageView btnClose, RecyclerView rvThemes) {
        this.root = root;
        this.btnClose = btnClose;
        this.rvThemes = rvThemes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
