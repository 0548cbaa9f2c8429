package ui.tutorialstep1

import app.ui.base.BaseViewModel

/** View model of the first main-tutorial step, which has no state of its own. */
class TutorialStep1ViewModel : BaseViewModel()
