/*
 * Holds typed references to the gender-choice page's views: three gender options, Next, Skip, the
 * options' container and the header. It has no inflate or bind of its own, so whoever creates it
 * must find every view and pass them to the constructor; getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_onboarding_select_gender; InflateBindingFunction builds it, and the root
 * is passed again as rootLayout.
 */
public final class FragmentOnboardingSelectGenderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnFemale;

    public final AppCompatTextView btnMale;

    public final AppCompatTextView btnNextStep;

    public final AppCompatTextView btnOther;

    public final AppCompatTextView btnSkip;

    public final LinearLayout layUserGender;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView tvHeader;

    /**
     * Stores each argument exactly as given, with no lookups or null checks, so a null view passed
     * in only shows up when code later uses that field.
     */
    public FragmentOnboardingSelectGenderBinding(ConstraintLayout rootView, AppCompatTextView btnFemale, AppCompatTextView btnMale, AppCompatTextView btnNextStep, AppCompatTextView btnOther, AppCompatTextView btnSkip, LinearLayout layUserGender, ConstraintLayout rootLayout, AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.btnFemale = btnFemale;
        this.btnMale = btnMale;
        this.btnNextStep = btnNextStep;
        this.btnOther = btnOther;
        this.btnSkip = btnSkip;
        this.layUserGender = layUserGender;
        this.rootLayout = rootLayout;
        this.tvHeader = tvHeader;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
