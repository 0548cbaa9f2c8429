package app.ui.deletedialog

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi

/**
 * Pads the delete dialog's [view] at the bottom to follow the keyboard while it animates (API 30+),
 * as the other dialogs do; other inset animations pass through.
 */
@RequiresApi(Build.VERSION_CODES.R)
class InsetsAnimationCallback(
    @Suppress("unused") private val dialog: DeleteCategoryDialog,
    private val view: View?,
) : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets {
        if (runningAnimations.none { it.typeMask and WindowInsets.Type.ime() != 0 }) return insets
        view?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, insets.getInsets(WindowInsets.Type.ime()).bottom)
        }
        return insets
    }
}
