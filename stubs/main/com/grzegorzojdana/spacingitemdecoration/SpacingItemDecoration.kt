// Stand-in for the spacing-item-decoration library (com.grzegorzojdana:spacingitemdecoration),
// which no registry here serves: the members this app calls, with the same names.
package com.grzegorzojdana.spacingitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] between the items of a linear list: `vertical` between rows of a vertical list,
 * `horizontal` between items of a horizontal one, and `edges` around the whole list.
 */
open class SpacingItemDecoration(var spacing: Spacing) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val horizontalList = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        val edges = spacing.edges
        if (horizontalList) {
            outRect.set(if (position == 0) edges.left else spacing.horizontal, edges.top,
                if (position == last) edges.right else 0, edges.bottom)
        } else {
            outRect.set(edges.left, if (position == 0) edges.top else spacing.vertical,
                edges.right, if (position == last) edges.bottom else 0)
        }
    }
}
