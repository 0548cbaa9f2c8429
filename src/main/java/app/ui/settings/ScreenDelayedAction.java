/*
 * Runnable posted to views of SetupNotificationsFragment that performs one step of the onboarding
 * reveal sequence, chosen by actionId. Step 0 shows the title, then after 300 ms posts
 * ViewDelayedAction 0 on the time container. That action shows the container and posts this class
 * with id 2 on the time details. Id 2 shows the slider and continue button, then posts
 * ViewDelayedAction 1 to show the footer. Step 1 instead re-registers the list's scroll listener
 * and scrolls to the fragment's currentPosition. Each step rereads fragment.binding and skips any
 * view whose binding is null.
 */
package app.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.RecyclerViewUtils;
import app.binding.FragmentOnboardingSetupNotificationsBinding;
import app.ui.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenDelayedAction implements Runnable {
    public final int actionId;
    public final SetupNotificationsFragment step;

    public ScreenDelayedAction(SetupNotificationsFragment setupNotificationsFragment, int actionId) {
        this.actionId = actionId;
        this.step = setupNotificationsFragment;
    }

    @Override
    public final void run() {
        boolean shouldReveal;
        AppCompatTextView title;
        RelativeLayout sliderContainer;
        AppCompatTextView continueButton;
        RecyclerView scrolledTimes;
        RecyclerView timesToListen;
        RecyclerView timesToUnlisten;
        View timeContainer;
        View timeContainerTarget;
        View footer;
        View footerTarget;
        // Any id other than 0 or 1 runs the default branch. ViewDelayedAction posts id 2 to reach
        // it.
        switch (this.actionId) {
            case 0:
                SetupNotificationsFragment fragment = this.step;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentOnboardingSetupNotificationsBinding titleBinding = fragment.binding;
                if (titleBinding != null && (title = titleBinding.tvTitle) != null) {
                    ViewUtils.setVisible(title);
                }
                FragmentOnboardingSetupNotificationsBinding containerBinding = fragment.binding;
                // The next view is revealed only while it is still hidden
                shouldReveal = containerBinding != null && (timeContainer = containerBinding.timeContainer) != null && timeContainer.getVisibility() != View.VISIBLE;
                if (shouldReveal) {
                    FragmentOnboardingSetupNotificationsBinding containerPostBinding = fragment.binding;
                    if (containerPostBinding != null && (timeContainerTarget = containerPostBinding.timeContainer) != null) {
                        // Hands off to ViewDelayedAction 0 after 300 ms, posted on the very view
                        // it will reveal.
                        timeContainerTarget.postDelayed(new ViewDelayedAction(fragment, 0), 300L);
                        break;
                    }
                }
                break;
            case 1:
                SetupNotificationsFragment setupNotificationsFragment = this.step;
                Intrinsics.checkNotNullParameter(setupNotificationsFragment, "this$0");
                FragmentOnboardingSetupNotificationsBinding removeBinding = setupNotificationsFragment.binding;
                if (removeBinding != null && (timesToUnlisten = removeBinding.rvTimes) != null) {
                    // Removing first keeps the listener from being registered twice if this step
                    // runs more than once; RecyclerView would otherwise call it once per
                    // registration.
                    timesToUnlisten.removeOnScrollListener(setupNotificationsFragment.scrollListener);
                }
                FragmentOnboardingSetupNotificationsBinding addBinding = setupNotificationsFragment.binding;
                if (addBinding != null && (timesToListen = addBinding.rvTimes) != null) {
                    timesToListen.addOnScrollListener(setupNotificationsFragment.scrollListener);
                }
                FragmentOnboardingSetupNotificationsBinding scrollBinding = setupNotificationsFragment.binding;
                if (scrollBinding != null && (scrolledTimes = scrollBinding.rvTimes) != null) {
                    // Restores the list to the fragment's stored position after the listener is
                    // attached, so the listener also sees this scroll.
                    RecyclerViewUtils.scrollToPosition(scrolledTimes, setupNotificationsFragment.currentPosition);
                    break;
                }
                break;
            default:
                SetupNotificationsFragment fragment2 = this.step;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FragmentOnboardingSetupNotificationsBinding sliderBinding = fragment2.binding;
                if (sliderBinding != null && (sliderContainer = sliderBinding.sliderContainer) != null) {
                    // The slider and continue button are shown together in this step, before the
                    // footer.
                    ViewUtils.setVisible(sliderContainer);
                }
                FragmentOnboardingSetupNotificationsBinding continueBinding = fragment2.binding;
                if (continueBinding != null && (continueButton = continueBinding.tvContinue) != null) {
                    ViewUtils.setVisible(continueButton);
                }
                FragmentOnboardingSetupNotificationsBinding footerBinding = fragment2.binding;
                // Same still-hidden check as step 0, applied to the footer, so a footer already
                // visible is not scheduled again.
                shouldReveal = footerBinding != null && (footer = footerBinding.tvFooter) != null && footer.getVisibility() != View.VISIBLE;
                if (shouldReveal) {
                    FragmentOnboardingSetupNotificationsBinding footerPostBinding = fragment2.binding;
                    if (footerPostBinding != null && (footerTarget = footerPostBinding.tvFooter) != null) {
                        // ViewDelayedAction 1 shows the footer after 300 ms, ending the chain.
                        footerTarget.postDelayed(new ViewDelayedAction(fragment2, 1), 300L);
                        break;
                    }
                }
                break;
        }
    }
}
