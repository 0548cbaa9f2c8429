/*
 * Click handler for the dialog's default button: marks the dialog confirmed, sets the theme's text
 * size to the text_size_24 dimension in pixels, pushes the theme to the font fragment, then
 * dismisses.
 */
package app.ui.fontsize

import android.view.View
import app.ui.base.BaseFragment
import com.kk.grow.motivation.R
import app.ui.theme.FontFragment

class ResetClickAction(
    private val dialog: FontSizeDialog,
    private val fragment: BaseFragment<*, *>,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (dialog.dialog == null) return

        dialog.isConfirmed = true
        dialog.fontTheme?.textSize = dialog.requireContext().resources
            .getDimensionPixelSize(R.dimen.text_size_24)
        val fontFragment = fragment as FontFragment
        fontFragment.updateFontTheme(dialog.fontTheme)
        dialog.dismiss()
    }
}
