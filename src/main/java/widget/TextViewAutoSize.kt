package widget

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Uniform autosize of the text between min and max (px), in steps of step (px). */
fun TextView.setAutoSizeRange(min: Int, max: Int, step: Int) =
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, min, max, step, TypedValue.COMPLEX_UNIT_PX
    )
