/*
 * An empty view model for the onboarding introduction screen that adds nothing to BaseViewModel.
 */
package app.ui.delay;

import app.ui.base.BaseViewModel;

public final class OnBoardingIntroductionViewModel extends BaseViewModel {
}
