package colors

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * The text colour readable on this background colour: black on light colours, white on dark ones.
 */
fun Int.getContrastColor(): Int =
  if (ColorUtils.calculateLuminance(this) > 0.5) Color.BLACK else Color.WHITE
