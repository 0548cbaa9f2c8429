package app.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.FragmentOnboardingSetupNotificationsBinding;
import app.ui.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One stage of the staged reveal on the setup-notifications screen. actionId 0 shows the time
 * container and chains on to the time details. Any other value shows the footer.
 */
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
        View view;
        View view2;
        switch (this.actionId) {
            case 0:
                SetupNotificationsFragment.Companion companion = SetupNotificationsFragment.Companion;
                SetupNotificationsFragment fragment = this.step;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding = (FragmentOnboardingSetupNotificationsBinding) fragment.binding;
                // Every binding read is null-checked. This runs after a delay, and the fragment's
                // binding can be null by then.
                if (fragmentOnboardingSetupNotificationsBinding != null && (relativeLayout = fragmentOnboardingSetupNotificationsBinding.timeContainer) != null) {
                    ViewUtils.setVisible(relativeLayout);
                }
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding2 = (FragmentOnboardingSetupNotificationsBinding) fragment.binding;
                // The next view is revealed only while it is still hidden
                shouldReveal = fragmentOnboardingSetupNotificationsBinding2 != null && (view = fragmentOnboardingSetupNotificationsBinding2.timeDetails) != null && view.getVisibility() != 0;
                if (shouldReveal) {
                    FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding3 = (FragmentOnboardingSetupNotificationsBinding) fragment.binding;
                    if (fragmentOnboardingSetupNotificationsBinding3 != null && (view2 = fragmentOnboardingSetupNotificationsBinding3.timeDetails) != null) {
                        // The next stage is posted on timeDetails itself, 300 ms after this one.
                        view2.postDelayed(new ScreenDelayedAction(fragment, 2), 300L);
                        break;
                    }
                }
                break;
            default:
                // Any actionId other than 0 lands here. ScreenDelayedAction passes 1.
                SetupNotificationsFragment.Companion companion2 = SetupNotificationsFragment.Companion;
                SetupNotificationsFragment setupNotificationsFragment = this.step;
                Intrinsics.checkNotNullParameter(setupNotificationsFragment, "this$0");
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding4 = (FragmentOnboardingSetupNotificationsBinding) setupNotificationsFragment.binding;
                if (fragmentOnboardingSetupNotificationsBinding4 != null && (appCompatTextView = fragmentOnboardingSetupNotificationsBinding4.tvFooter) != null) {
                    ViewUtils.setVisible(appCompatTextView);
                    break;
                }
                break;
        }
    }
}
