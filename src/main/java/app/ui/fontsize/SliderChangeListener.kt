/*
 * Gives a live preview while dragging: each slider change converts dp to pixels with the system
 * density and rounds the result (18.5 dp × 2.625 ≈ 48.56 → 49 px), writes it into the dialog's
 * theme and pushes that theme to the font fragment.
 */
package app.ui.fontsize

import android.content.res.Resources
import app.ui.base.BaseFragment
import com.google.android.material.slider.Slider
import app.ui.theme.FontFragment
import kotlin.math.roundToInt as roundToPx

class SliderChangeListener(
    val dialog: FontSizeDialog,
    private val fragment: BaseFragment<*, *>,
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Changes not made by the user are ignored.
        if (fromUser) {
            val density = Resources.getSystem().displayMetrics.density
            val textSizePx = (value * density).roundToPx()
            dialog.fontTheme?.textSize = textSizePx
            val fontFragment = fragment as FontFragment
            fontFragment.updateFontTheme(dialog.fontTheme)
        }
    }
}
