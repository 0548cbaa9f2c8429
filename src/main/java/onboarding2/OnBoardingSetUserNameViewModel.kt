package onboarding2

import app.ui.base.BaseViewModel

/**
 * View model of the user-name page (OnBoardingSetUserNameViewModelFactory builds it); the page reads the
 * shared PlanViewModel, so this one has no members of its own.
 */
class OnBoardingSetUserNameViewModel : BaseViewModel()
