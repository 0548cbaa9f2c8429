package app.motivation.ui

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Spacing of the background grid (two columns): three sections, each a full-width header and then
 * its tiles, the first section abstractCount entries long and the second natureCount. Tiles get
 * an outer and a half inner gap by their column within their own section.
 */
class GridSpacingItemDecoration(
    private val natureCount: Int,
    private val abstractCount: Int,
) : RecyclerView.ItemDecoration() {

    private val spacing = (8 * Resources.getSystem().displayMetrics.density).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val sectionStart = when {
            position >= abstractCount + natureCount -> abstractCount + natureCount
            position >= abstractCount -> abstractCount
            else -> 0
        }
        val index = position - sectionStart
        if (index == 0) {
            outRect.set(spacing, spacing, spacing, 0)
            return
        }
        val firstColumn = (index - 1) % 2 == 0
        outRect.set(
            if (firstColumn) spacing else spacing / 2,
            spacing,
            if (firstColumn) spacing / 2 else spacing,
            0
        )
    }
}
