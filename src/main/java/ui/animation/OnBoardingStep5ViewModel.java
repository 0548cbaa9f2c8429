package ui.animation;

import app.ui.base.BaseViewModel;

/**
 * A ViewModel without behaviour of its own.
 */
public final class OnBoardingStep5ViewModel extends BaseViewModel {
}
