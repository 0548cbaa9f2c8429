/*
 * Binds the first tutorial step: a ConstraintLayout root that holds the hand image and a next
 * button. inflate() inflates without attaching, adds the root to parent when attachToParent is
 * true, and resolves both children by id in a single constructor call.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_main_tutorial_step_1: the moving hand and Next.
 */
public final class FragmentMainTutorialStep1Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnNext;

    /**
     * Kept as a field so callers can drive the hand's animation directly, for example its position
     * or alpha.
     */
    public final AppCompatImageView hand;

    public FragmentMainTutorialStep1Binding(ConstraintLayout rootView, AppCompatTextView btnNext, AppCompatImageView hand) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.hand = hand;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMainTutorialStep1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the return value is this step's own root, which the
        // ConstraintLayout cast below expects.
        View root = inflater.inflate(R.layout.fragment_main_tutorial_step_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both lookups are cast; a wrong view type under either id throws ClassCastException,
        // while a missing id yields null.
        return new FragmentMainTutorialStep1Binding((ConstraintLayout) root,
                (AppCompatTextView) root.findViewById(R.id.btnNext),
                (AppCompatImageView) root.findViewById(R.id.hand));
    }
}
