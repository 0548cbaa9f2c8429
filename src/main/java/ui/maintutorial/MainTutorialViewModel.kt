package ui.maintutorial

import app.ui.base.BaseViewModel

class MainTutorialViewModel : BaseViewModel() {
    val router = Router()

    /** Leaving the tutorial marks it completed, so the main screen does not open it again. */
    inner class Router {
        fun navigateNext() {
            userRepository.setTutorialCompleted()
        }
    }
}
