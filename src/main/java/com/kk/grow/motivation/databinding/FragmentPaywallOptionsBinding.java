/*
 * Holds the paywall options screen: annual and monthly plan buttons with their prices, a general
 * price line, a disclaimer, the premium button with its background, and a close button. There is
 * no inflate or bind method here, so the caller inflates the layout and passes each view in
 * constructor order.
 */
package com.kk.grow.motivation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_paywall_options, built by PaywallOptionsBindingInflater.
 */
public final class FragmentPaywallOptionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The annual and monthly plans are LinearLayout containers, so each whole plan block can be
     * tapped or styled as selected.
     */
    public final LinearLayout btnAnnual;
    public final AppCompatImageView btnClose;
    /**
     * btnGoBG is a plain View separate from btnGoPremium, so the button's background can be
     * changed independently of its content.
     */
    public final View btnGoBG;
    public final RelativeLayout btnGoPremium;
    public final LinearLayout btnMonthly;
    public final AppCompatTextView tbDisclaimer;
    public final AppCompatTextView tvAnnualButton;
    public final AppCompatTextView tvAnnualPrice;
    public final AppCompatTextView tvBtnPremium;
    public final AppCompatTextView tvMonthlyButton;
    public final AppCompatTextView tvMonthlyPrice;
    /**
     * Separate from the per-plan price texts, so it can show a summary line for the plan currently
     * chosen.
     */
    public final AppCompatTextView tvPriceGeneral;

    /**
     * Takes twelve views plus the root. Several of them share the AppCompatTextView type, so their
     * order is not checked by the compiler.
     */
    public FragmentPaywallOptionsBinding(ConstraintLayout rootView, LinearLayout btnAnnual, AppCompatImageView btnClose,
            View btnGoBG, RelativeLayout btnGoPremium, LinearLayout btnMonthly, AppCompatTextView tbDisclaimer,
            AppCompatTextView tvAnnualButton, AppCompatTextView tvAnnualPrice, AppCompatTextView tvBtnPremium,
            AppCompatTextView tvMonthlyButton, AppCompatTextView tvMonthlyPrice, AppCompatTextView tvPriceGeneral) {
        this.rootView = rootView;
        this.btnAnnual = btnAnnual;
        this.btnClose = btnClose;
        this.btnGoBG = btnGoBG;
        this.btnGoPremium = btnGoPremium;
        this.btnMonthly = btnMonthly;
        this.tbDisclaimer = tbDisclaimer;
        this.tvAnnualButton = tvAnnualButton;
        this.tvAnnualPrice = tvAnnualPrice;
        this.tvBtnPremium = tvBtnPremium;
        this.tvMonthlyButton = tvMonthlyButton;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvPriceGeneral = tvPriceGeneral;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
