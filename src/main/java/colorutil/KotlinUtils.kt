package colorutil

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** A text colour readable on the given background colour: black on light ones, white on dark. */
fun toTextColor(backgroundColor: Int): Int =
    if (ColorUtils.calculateLuminance(backgroundColor) > 0.5) Color.BLACK else Color.WHITE
