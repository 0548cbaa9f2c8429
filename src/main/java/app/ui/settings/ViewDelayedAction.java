/*
 * Runnable for the middle steps of the onboarding reveal chain that ScreenDelayedAction starts. Id
 * 0 shows the time container, then posts ScreenDelayedAction 2 on the time details 300 ms later if
 * they are still hidden. Any other id shows the footer, which is the last step. Each step reads
 * the fragment's binding fresh and does nothing for views whose binding is null.
 */
package app.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.FragmentOnboardingSetupNotificationsBinding;
import app.ui.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ViewDelayedAction implements Runnable {
    public final int actionId;
    public final SetupNotificationsFragment step;

    public ViewDelayedAction(SetupNotificationsFragment setupNotificationsFragment, int actionId) {
        this.actionId = actionId;
        this.step = setupNotificationsFragment;
    }

    @Override
    public final void run() {
        boolean shouldReveal;
        AppCompatTextView appCompatTextView;
        RelativeLayout relativeLayout;
        View timeDetails;
        View postTarget;
        // Only 0 is matched explicitly; ScreenDelayedAction posts 1 to reach the footer branch.
        switch (this.actionId) {
            case 0:
                SetupNotificationsFragment fragment = this.step;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentOnboardingSetupNotificationsBinding containerBinding = fragment.binding;
                if (containerBinding != null && (relativeLayout = containerBinding.timeContainer) != null) {
                    ViewUtils.setVisible(relativeLayout);
                }
                FragmentOnboardingSetupNotificationsBinding detailsBinding = fragment.binding;
                // The next view is revealed only while it is still hidden
                shouldReveal = detailsBinding != null && (timeDetails = detailsBinding.timeDetails) != null && timeDetails.getVisibility() != View.VISIBLE;
                if (shouldReveal) {
                    FragmentOnboardingSetupNotificationsBinding postBinding = fragment.binding;
                    if (postBinding != null && (postTarget = postBinding.timeDetails) != null) {
                        // Id 2 lands in ScreenDelayedAction's default branch, which shows the
                        // slider and continue button next.
                        postTarget.postDelayed(new ScreenDelayedAction(fragment, 2), 300L);
                        break;
                    }
                }
                break;
            default:
                SetupNotificationsFragment setupNotificationsFragment = this.step;
                Intrinsics.checkNotNullParameter(setupNotificationsFragment, "this$0");
                FragmentOnboardingSetupNotificationsBinding footerBinding = setupNotificationsFragment.binding;
                if (footerBinding != null && (appCompatTextView = footerBinding.tvFooter) != null) {
                    // Final step of the chain: the footer is shown and nothing further is posted.
                    ViewUtils.setVisible(appCompatTextView);
                    break;
                }
                break;
        }
    }
}
