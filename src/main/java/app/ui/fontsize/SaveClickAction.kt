/*
 * Click handler for the save button: it converts the slider's dp value to pixels (20 dp at density
 * 2 gives 40 px), stores the result in the dialog's theme, pushes the theme to the font fragment
 * and dismisses. It falls back to text_size_24 when the slider is gone.
 */
package app.ui.fontsize

import android.content.res.Resources
import android.view.View
import app.ui.base.BaseFragment
import com.kk.grow.motivation.R
import app.ui.theme.FontFragment
import kotlin.math.roundToInt as roundToPx

class SaveClickAction(
    private val dialog: FontSizeDialog,
    private val fragment: BaseFragment<*, *>,
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.isConfirmed = true
        if (dialog.dialog == null) return

        dialog.fontTheme?.textSize = dialog.binding?.sliderIntensity?.value?.times(
            Resources.getSystem().displayMetrics.density
        )?.roundToPx() ?: dialog.requireContext().resources
            .getDimensionPixelSize(R.dimen.text_size_24)

        val fontFragment = fragment as FontFragment
        fontFragment.updateFontTheme(dialog.fontTheme)
        dialog.dismiss()
    }
}
