/*
 * Binds the "preparing your data" onboarding screen, where the root view itself carries an id, so
 * the same ConstraintLayout is meant to be passed both as rootView and as layPreparingData.
 */
package com.kk.grow.motivation.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_onboarding_preparing_personal_data: the root, which carries its own id;
 * getRoot() returns it.
 */
public final class FragmentOnboardingPreparingPersonalDataBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same view as rootView when built as described above; kept as a separate field so callers can
     * address it by its id name.
     */
    public final ConstraintLayout layPreparingData;

    public FragmentOnboardingPreparingPersonalDataBinding(ConstraintLayout rootView, ConstraintLayout layPreparingData) {
        this.rootView = rootView;
        this.layPreparingData = layPreparingData;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
