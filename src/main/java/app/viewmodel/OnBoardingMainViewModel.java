package app.viewmodel;

import app.ui.base.BaseViewModel;

/**
 * View model of the onboarding container; the container keeps its answers in the activity's
 * PlanViewModel, so this one has no members of its own.
 */
public final class OnBoardingMainViewModel extends BaseViewModel {
}
