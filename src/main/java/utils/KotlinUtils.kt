package utils

import android.content.res.Resources

/**
 * Converts dp to pixels with the system display density, so it needs no Context and can run in a
 * static initializer.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
