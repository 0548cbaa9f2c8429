@file:JvmName("MotivationFontThemes")

package motivation.theme

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * MotivationFontTheme in the form FontFragment's font list writes it, MotivationFontTheme(fontResId
 * = ...): id 1 and the stored theme's defaults for the rest (text_size_24, i.e. 24sp in px, black,
 * both types Default). With one parameter it never competes with the six-argument constructor.
 */
fun MotivationFontTheme(fontResId: Int): MotivationFontTheme =
    MotivationFontTheme(
        1,
        fontResId,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 24f, Resources.getSystem().displayMetrics
        ).roundToInt(),
        TextSizeType.Default.value,
        Color.BLACK,
        TextColorType.Default.value,
    )
