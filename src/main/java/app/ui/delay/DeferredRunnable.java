/*
 * Defers one step of the onboarding introduction fragment so that the step can be posted and run
 * later. The owner and the tag are fixed at construction, so each instance always performs the
 * same kind of step.
 */
package app.ui.delay;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.OnboardingIntroductionBinding;
import app.ui.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredRunnable implements Runnable {
    public final int tag;
    public final OnBoardingIntroductionFragment owner;

    public DeferredRunnable(OnBoardingIntroductionFragment owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    // Tag 0 shows the phrase view; any other tag advances to the next phrase.
    public final void run() {
        // The default branch returns early, so only tag 0 falls past the switch into the
        // visibility code below.
        switch (this.tag) {
            default: {
                OnBoardingIntroductionFragment onboardingIntroductionFragment = this.owner;
                Intrinsics.checkNotNullParameter(onboardingIntroductionFragment, "this$0");
                onboardingIntroductionFragment.advancePhrase();
                return;
            }
            case 0: 
        }
        OnBoardingIntroductionFragment onboardingIntroductionFragment = this.owner;
        Intrinsics.checkNotNullParameter(onboardingIntroductionFragment, "this$0");
        OnboardingIntroductionBinding onboardingIntroductionBinding = onboardingIntroductionFragment.binding;
        // A null binding or phrase view turns the step into a no-op instead of a
        // NullPointerException.
        if (onboardingIntroductionBinding != null) {
            AppCompatTextView appCompatTextView = onboardingIntroductionBinding.phrase;
            if (appCompatTextView != null) {
                ViewUtils.setVisible(appCompatTextView);
            }
        }
    }
}
