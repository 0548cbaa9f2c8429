package app.anim

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx

/** Spacing between the cards of the reminder carousels: 8 dp on each side. */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = 8.dpToPx()
        outRect.left = space
        outRect.right = space
    }
}
