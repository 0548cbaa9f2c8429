/*
 * Holds typed references to the paywall's views: Close, the premium button with its background
 * view and label, the other-options link, a disclaimer and two price labels. inflate builds
 * fragment_premium_paywall, optionally attaches it, and defers to bind. bind resolves every child
 * through find, so a missing view fails at once instead of leaving a null field.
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
import androidx.viewbinding.ViewBindings;

import com.kk.grow.motivation.R;

/**
 * Binding of fragment_premium_paywall; inflate and bind fail with the name of the first missing view.
 */
public final class FragmentPremiumPaywallBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final View btnGoBG;
    public final RelativeLayout btnGoPremium;
    public final AppCompatTextView btnOtherOptions;
    public final AppCompatTextView tbDisclaimer;
    public final AppCompatTextView tvAnnualPrice;
    public final AppCompatTextView tvAverageMonthlyPrice;
    public final AppCompatTextView tvBtnPremium;

    public FragmentPremiumPaywallBinding(ConstraintLayout root, AppCompatImageView btnClose, View btnGoBG,
            RelativeLayout btnGoPremium, AppCompatTextView btnOtherOptions, AppCompatTextView tbDisclaimer,
            AppCompatTextView tvAnnualPrice, AppCompatTextView tvAverageMonthlyPrice, AppCompatTextView tvBtnPremium) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnGoBG = btnGoBG;
        this.btnGoPremium = btnGoPremium;
        this.btnOtherOptions = btnOtherOptions;
        this.tbDisclaimer = tbDisclaimer;
        this.tvAnnualPrice = tvAnnualPrice;
        this.tvAverageMonthlyPrice = tvAverageMonthlyPrice;
        this.tvBtnPremium = tvBtnPremium;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPremiumPaywallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_premium_paywall, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * find infers each view's type from the constructor parameter it feeds, so no casts are
     * written here; if that type does not match the real widget, a ClassCastException is thrown at
     * this call.
     */
    public static FragmentPremiumPaywallBinding bind(View view) {
        return new FragmentPremiumPaywallBinding((ConstraintLayout) view,
                find(view, R.id.btnClose), find(view, R.id.btnGoBG), find(view, R.id.btnGoPremium),
                find(view, R.id.btnOtherOptions), find(view, R.id.tbDisclaimer), find(view, R.id.tvAnnualPrice),
                find(view, R.id.tvAverageMonthlyPrice), find(view, R.id.tvBtnPremium));
    }

    private static <T extends View> T find(View root, int id) {
        // findChildViewById searches root's children and their subtrees, so an id on the root
        // itself is not matched.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the view the layout is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
