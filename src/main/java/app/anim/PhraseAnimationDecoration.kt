package app.anim

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Fades the phrase rows by their distance from the middle of the list: the middle row is fully
 * visible, rows half the list's height away are down to 20 %.
 */
class PhraseAnimationDecoration : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val middle = parent.height / 2f
        if (middle <= 0f) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childMiddle = (child.top + child.bottom) / 2f
            child.alpha = 1f - 0.8f * min(1f, abs(middle - childMiddle) / middle)
        }
    }
}
