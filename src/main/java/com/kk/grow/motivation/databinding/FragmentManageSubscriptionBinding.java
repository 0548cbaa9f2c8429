/*
 * Holds the manage-subscription screen's views: close and go-premium buttons and the texts that
 * describe the subscription state. No inflate or bind method is declared here, so the caller
 * supplies every view through the constructor.
 */
package com.kk.grow.motivation.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_manage_subscription, built by SubscriptionBindingInflater.
 */
public final class FragmentManageSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    /**
     * The go-premium control is a RelativeLayout, so its whole area receives clicks and not just a
     * text label.
     */
    public final RelativeLayout btnGoPremium;
    public final AppCompatTextView tvPremium;
    public final AppCompatTextView tvSubsDescription;
    public final AppCompatTextView tvSubsEnabled;

    /**
     * Stores the given references exactly as they arrive, without any lookup or null check.
     */
    public FragmentManageSubscriptionBinding(ConstraintLayout rootView, AppCompatImageView btnClose,
            RelativeLayout btnGoPremium, AppCompatTextView tvPremium, AppCompatTextView tvSubsDescription,
            AppCompatTextView tvSubsEnabled) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnGoPremium = btnGoPremium;
        this.tvPremium = tvPremium;
        this.tvSubsDescription = tvSubsDescription;
        this.tvSubsEnabled = tvSubsEnabled;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
