package ui.alarmdialog

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi

/**
 * Pads the dialog's decor view to follow the keyboard while it animates (API 30+). The top
 * padding the host set from the system bars stays; only the bottom follows the keyboard.
 */
@RequiresApi(30)
class InsetsAnimationCallback(
    private val host: AlarmDisabledDialogFragment,
    private val view: View?,
) : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>,
    ): WindowInsets {
        // Other inset animations leave the padding as it is.
        if (runningAnimations.none { it.typeMask and WindowInsets.Type.ime() != 0 }) return insets
        val keyboard = insets.getInsets(WindowInsets.Type.ime())
        view?.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, keyboard.bottom)
        return insets
    }
}
