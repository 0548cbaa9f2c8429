package tutorial

import app.ui.base.BaseViewModel

class FontTutorialViewModel : BaseViewModel() {
    fun progress() = Progress()

    /** Showing the font tutorial records it as shown. */
    inner class Progress {
        fun advance() {
            userRepository.markFontTutorialShown()
        }
    }
}
