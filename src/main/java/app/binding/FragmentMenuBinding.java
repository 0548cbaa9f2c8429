/*
 * Inflates fragment_menu and keeps the menu's views in final fields. inflate always inflates
 * without attaching and adds the view to the parent only when asked; bind finds the twelve child
 * views by id and casts the root to ConstraintLayout. Most entries are text views; the premium
 * entry is a RelativeLayout and btnGoBG a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The menu screen (fragment_menu).
 */
public final class FragmentMenuBinding implements ViewBinding {
    /**
     * The inflated layout root, and what getRoot returns.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnOpenFavorites;
    public final AppCompatTextView btnOpenMyMotivations;
    public final AppCompatTextView btnChangeAppTheme;
    public final AppCompatTextView btnChangeAppLanguage;
    public final AppCompatTextView btnChangeNotifications;
    public final AppCompatTextView btnPersonalInformation;
    public final AppCompatTextView btnManageSubscription;
    public final AppCompatTextView btnLeaveReview;
    public final AppCompatTextView btnAboutApp;
    /**
     * The premium entry is a RelativeLayout, unlike the other entries, which are text views.
     */
    public final RelativeLayout btnGoPremium;
    /**
     * A plain View, so only View methods can be called on it without a cast.
     */
    public final View btnGoBG;

    /**
     * Twelve view arguments after root, most of them AppCompatTextView, so two swapped arguments
     * still compile and leave fields pointing at the wrong views; bind passes them in this order.
     */
    public FragmentMenuBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatTextView btnOpenFavorites, AppCompatTextView btnOpenMyMotivations, AppCompatTextView btnChangeAppTheme, AppCompatTextView btnChangeAppLanguage, AppCompatTextView btnChangeNotifications, AppCompatTextView btnPersonalInformation, AppCompatTextView btnManageSubscription, AppCompatTextView btnLeaveReview, AppCompatTextView btnAboutApp, RelativeLayout btnGoPremium, View btnGoBG) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnOpenFavorites = btnOpenFavorites;
        this.btnOpenMyMotivations = btnOpenMyMotivations;
        this.btnChangeAppTheme = btnChangeAppTheme;
        this.btnChangeAppLanguage = btnChangeAppLanguage;
        this.btnChangeNotifications = btnChangeNotifications;
        this.btnPersonalInformation = btnPersonalInformation;
        this.btnManageSubscription = btnManageSubscription;
        this.btnLeaveReview = btnLeaveReview;
        this.btnAboutApp = btnAboutApp;
        this.btnGoPremium = btnGoPremium;
        this.btnGoBG = btnGoBG;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Attach is false at inflation so that the inflater returns the menu's root and not the
     * parent, which bind needs. The root is added to parent only when attachToParent is true, and
     * a null parent then throws a NullPointerException.
     */
    public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById result is stored unchecked, so an id the layout lacks leaves a null field
     * that fails only when it is used. If root is not a ConstraintLayout, the cast throws a
     * ClassCastException.
     */
    public static FragmentMenuBinding bind(View root) {
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        AppCompatTextView btnOpenFavorites = root.findViewById(R.id.btnOpenFavorites);
        AppCompatTextView btnOpenMyMotivations = root.findViewById(R.id.btnOpenMyMotivations);
        AppCompatTextView btnChangeAppTheme = root.findViewById(R.id.btnChangeAppTheme);
        AppCompatTextView btnChangeAppLanguage = root.findViewById(R.id.btnChangeAppLanguage);
        AppCompatTextView btnChangeNotifications = root.findViewById(R.id.btnChangeNotifications);
        AppCompatTextView btnPersonalInformation = root.findViewById(R.id.btnPersonalInformation);
        AppCompatTextView btnManageSubscription = root.findViewById(R.id.btnManageSubscription);
        AppCompatTextView btnLeaveReview = root.findViewById(R.id.btnLeaveReview);
        AppCompatTextView btnAboutApp = root.findViewById(R.id.btnAboutApp);
        RelativeLayout btnGoPremium = root.findViewById(R.id.btnGoPremium);
        View btnGoBG = root.findViewById(R.id.btnGoBG);
        return new FragmentMenuBinding((ConstraintLayout) root, btnClose, btnOpenFavorites, btnOpenMyMotivations, btnChangeAppTheme, btnChangeAppLanguage, btnChangeNotifications, btnPersonalInformation, btnManageSubscription, btnLeaveReview, btnAboutApp, btnGoPremium, btnGoBG);
    }
}
