/*
 * Binds the onboarding "letter from the future" screen: a scrollable letter split into separate
 * text parts, then an offer card with the annual and average monthly prices, a disclaimer, a
 * premium button with its background, and a close button. inflate() inflates detached, attaches
 * only on request, and then resolves all fourteen children by id in one constructor call, casting
 * each one to its field's type.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_onboarding_future_mail: the letter from the future and the annual offer
 * card below it.
 */
public final class FragmentOnboardingFutureMailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnClose;

    /**
     * btnGoBG and btnGoPremium are plain Views, so their actual widget type is not fixed by this
     * binding.
     */
    public final View btnGoBG;

    public final View btnGoPremium;

    public final LinearLayout cardView;

    public final LinearLayout growLetter;

    /**
     * The ScrollView wraps the long letter, so callers can scroll it by code to bring the offer
     * card into view.
     */
    public final ScrollView scrollView;

    /**
     * The disclaimer text next to the offer; tvAnnualPrice and tvAverageMonthlyPrice show the two
     * forms of the annual price.
     */
    public final AppCompatTextView tbDisclaimer;

    public final AppCompatTextView tvAnnualPrice;

    public final AppCompatTextView tvAverageMonthlyPrice;

    public final AppCompatTextView tvBtnPremium;

    /**
     * Only letter parts 1, 2, 4 and 5 have fields, so those are the only parts whose text or state
     * callers can set through this binding.
     */
    public final AppCompatTextView tvLetterPart1;

    public final AppCompatTextView tvLetterPart2;

    public final AppCompatTextView tvLetterPart4;

    public final AppCompatTextView tvLetterPart5;

    /**
     * Constructor order must match the argument order in inflate(); swapping two views of the same
     * type would compile and still bind the wrong view.
     */
    public FragmentOnboardingFutureMailBinding(ConstraintLayout rootView, AppCompatImageView btnClose, View btnGoBG, View btnGoPremium, LinearLayout cardView, LinearLayout growLetter, ScrollView scrollView, AppCompatTextView tbDisclaimer, AppCompatTextView tvAnnualPrice, AppCompatTextView tvAverageMonthlyPrice, AppCompatTextView tvBtnPremium, AppCompatTextView tvLetterPart1, AppCompatTextView tvLetterPart2, AppCompatTextView tvLetterPart4, AppCompatTextView tvLetterPart5) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnGoBG = btnGoBG;
        this.btnGoPremium = btnGoPremium;
        this.cardView = cardView;
        this.growLetter = growLetter;
        this.scrollView = scrollView;
        this.tbDisclaimer = tbDisclaimer;
        this.tvAnnualPrice = tvAnnualPrice;
        this.tvAverageMonthlyPrice = tvAverageMonthlyPrice;
        this.tvBtnPremium = tvBtnPremium;
        this.tvLetterPart1 = tvLetterPart1;
        this.tvLetterPart2 = tvLetterPart2;
        this.tvLetterPart4 = tvLetterPart4;
        this.tvLetterPart5 = tvLetterPart5;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingFutureMailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the returned view is this layout's
        // ConstraintLayout root.
        View root = inflater.inflate(R.layout.fragment_onboarding_future_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A lookup that finds nothing passes null; a wrong view type under an id throws
        // ClassCastException while binding.
        return new FragmentOnboardingFutureMailBinding((ConstraintLayout) root,
                (AppCompatImageView) root.findViewById(R.id.btnClose),
                (View) root.findViewById(R.id.btnGoBG),
                (View) root.findViewById(R.id.btnGoPremium),
                (LinearLayout) root.findViewById(R.id.cardView),
                (LinearLayout) root.findViewById(R.id.growLetter),
                (ScrollView) root.findViewById(R.id.scrollView),
                (AppCompatTextView) root.findViewById(R.id.tbDisclaimer),
                (AppCompatTextView) root.findViewById(R.id.tvAnnualPrice),
                (AppCompatTextView) root.findViewById(R.id.tvAverageMonthlyPrice),
                (AppCompatTextView) root.findViewById(R.id.tvBtnPremium),
                (AppCompatTextView) root.findViewById(R.id.tvLetterPart1),
                (AppCompatTextView) root.findViewById(R.id.tvLetterPart2),
                (AppCompatTextView) root.findViewById(R.id.tvLetterPart4),
                (AppCompatTextView) root.findViewById(R.id.tvLetterPart5));
    }
}
