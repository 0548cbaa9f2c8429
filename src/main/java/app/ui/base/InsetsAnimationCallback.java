package app.ui.base;

import j0.i0_2;
import j0.j0_2;

import java.util.List;

import k1.ViewBinding;

import ob.Intrinsics;

/**
 * Forwards each inset animation progress step to the fragment. It returns the insets unchanged, so
 * it consumes none of them.
 */
public final class InsetsAnimationCallback extends i0_2.b_2 {
    public final BaseFragment<BaseViewModel, ViewBinding> activity;

    public InsetsAnimationCallback(BaseFragment<BaseViewModel, ViewBinding> baseFragment) {
        super();
        this.activity = baseFragment;
    }

    @Override
    public final j0_2 a(j0_2 insets, List<i0_2> runningAnimations) {
        Intrinsics.e(insets, "insets");
        Intrinsics.e(runningAnimations, "runningAnimations");
        this.activity.onInsetsAnimationProgress(insets, runningAnimations);
        return insets;
    }
}
