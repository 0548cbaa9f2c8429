/*
 * Forwards each progress step of a window insets animation to the owning BaseFragment through
 * onInsetsAnimationProgress. It returns the insets unchanged, so the animation itself is never
 * altered here.
 */
package app.ui.base;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    public final BaseFragment<BaseViewModel, ViewBinding> activity;

    public InsetsAnimationCallback(BaseFragment<BaseViewModel, ViewBinding> baseFragment) {
        // With DISPATCH_MODE_STOP, the animation callbacks are not passed on to child views of the
        // view this is installed on.
        super(DISPATCH_MODE_STOP);
        this.activity = baseFragment;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
        this.activity.onInsetsAnimationProgress(insets, runningAnimations);
        return insets;
    }
}
