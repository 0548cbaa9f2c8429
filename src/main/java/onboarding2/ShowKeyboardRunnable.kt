package onboarding2

import android.view.View

/** Posted while the header is still hidden: shows the header, then the keyboard. */
class ShowKeyboardRunnable(private val fragment: OnBoardingSetUserNameFragment) : Runnable {
    override fun run() {
        fragment.binding?.tvHeader?.visibility = View.VISIBLE
        fragment.showKeyboard()
    }
}
