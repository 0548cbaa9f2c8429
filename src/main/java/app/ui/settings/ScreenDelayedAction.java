package app.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.RecyclerViewUtils;
import app.binding.FragmentOnboardingSetupNotificationsBinding;
import app.ui.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry stages of the setup-notifications reveal, chosen by actionId. 0 shows the title and chains
 * into ViewDelayedAction 0. 1 hands the scroll listener to rvTimes and then scrolls it. Any other
 * value shows the slider and the continue button, then chains into ViewDelayedAction 1.
 */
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
        AppCompatTextView appCompatTextView;
        RelativeLayout relativeLayout;
        AppCompatTextView appCompatTextView2;
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        RecyclerView recyclerView3;
        View view;
        View view2;
        View view3;
        View view4;
        switch (this.actionId) {
            case 0:
                SetupNotificationsFragment.Companion companion = SetupNotificationsFragment.Companion;
                SetupNotificationsFragment fragment = this.step;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The binding is null-checked on every read, because this runs from a delayed post
                // and the binding can be null by then.
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding4 = (FragmentOnboardingSetupNotificationsBinding) fragment.binding;
                if (fragmentOnboardingSetupNotificationsBinding4 != null && (appCompatTextView = fragmentOnboardingSetupNotificationsBinding4.tvTitle) != null) {
                    ViewUtils.setVisible(appCompatTextView);
                }
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding5 = (FragmentOnboardingSetupNotificationsBinding) fragment.binding;
                // The next view is revealed only while it is still hidden
                shouldReveal = fragmentOnboardingSetupNotificationsBinding5 != null && (view = fragmentOnboardingSetupNotificationsBinding5.timeContainer) != null && view.getVisibility() != 0;
                if (shouldReveal) {
                    FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding6 = (FragmentOnboardingSetupNotificationsBinding) fragment.binding;
                    if (fragmentOnboardingSetupNotificationsBinding6 != null && (view2 = fragmentOnboardingSetupNotificationsBinding6.timeContainer) != null) {
                        // This is the chain: the title, then the time container 300 ms later, then
                        // the time details after another 300 ms. Each step is scheduled only while
                        // its target is still hidden, so rerunning this after a reveal does not
                        // restart the chain.
                        view2.postDelayed(new ViewDelayedAction(fragment, 0), 300L);
                        break;
                    }
                }
                break;
            case 1:
                SetupNotificationsFragment.Companion companion2 = SetupNotificationsFragment.Companion;
                SetupNotificationsFragment setupNotificationsFragment = this.step;
                Intrinsics.checkNotNullParameter(setupNotificationsFragment, "this$0");
                // Both listener calls on rvTimes come before the scroll below. Keep that order.
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding = setupNotificationsFragment.binding;
                if (fragmentOnboardingSetupNotificationsBinding != null && (recyclerView3 = fragmentOnboardingSetupNotificationsBinding.rvTimes) != null) {
                    recyclerView3.removeOnScrollListener(setupNotificationsFragment.scrollListener);
                }
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding2 = setupNotificationsFragment.binding;
                if (fragmentOnboardingSetupNotificationsBinding2 != null && (recyclerView2 = fragmentOnboardingSetupNotificationsBinding2.rvTimes) != null) {
                    recyclerView2.addOnScrollListener(setupNotificationsFragment.scrollListener);
                }
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding3 = setupNotificationsFragment.binding;
                if (fragmentOnboardingSetupNotificationsBinding3 != null && (recyclerView = fragmentOnboardingSetupNotificationsBinding3.rvTimes) != null) {
                    // Scrolls the time list to the fragment's currentPosition. Nothing is done if
                    // the binding or the list is null.
                    RecyclerViewUtils.scrollToPosition(recyclerView, setupNotificationsFragment.currentPosition);
                    break;
                }
                break;
            default:
                SetupNotificationsFragment.Companion companion3 = SetupNotificationsFragment.Companion;
                SetupNotificationsFragment fragment2 = this.step;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding7 = (FragmentOnboardingSetupNotificationsBinding) fragment2.binding;
                // The slider and the continue button appear together. The continue button is shown
                // here whatever the slider value is.
                if (fragmentOnboardingSetupNotificationsBinding7 != null && (relativeLayout = fragmentOnboardingSetupNotificationsBinding7.sliderContainer) != null) {
                    ViewUtils.setVisible(relativeLayout);
                }
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding8 = (FragmentOnboardingSetupNotificationsBinding) fragment2.binding;
                if (fragmentOnboardingSetupNotificationsBinding8 != null && (appCompatTextView2 = fragmentOnboardingSetupNotificationsBinding8.tvContinue) != null) {
                    ViewUtils.setVisible(appCompatTextView2);
                }
                FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding9 = (FragmentOnboardingSetupNotificationsBinding) fragment2.binding;
                // This is the same hidden check as in case 0, here for the footer. A visibility of
                // 0 is View.VISIBLE.
                shouldReveal = fragmentOnboardingSetupNotificationsBinding9 != null && (view3 = fragmentOnboardingSetupNotificationsBinding9.tvFooter) != null && view3.getVisibility() != 0;
                if (shouldReveal) {
                    FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding10 = (FragmentOnboardingSetupNotificationsBinding) fragment2.binding;
                    if (fragmentOnboardingSetupNotificationsBinding10 != null && (view4 = fragmentOnboardingSetupNotificationsBinding10.tvFooter) != null) {
                        // Footer reveal follows 300 ms later as ViewDelayedAction stage 1.
                        view4.postDelayed(new ViewDelayedAction(fragment2, 1), 300L);
                        break;
                    }
                }
                break;
        }
    }
}
