/*
 * Popup menu of edit actions shown beside an anchor view. show swaps the container's content for
 * the motivation or category layout, measures it to size a focusable PopupWindow, and gives each
 * item the same click listener built from the callback. It then opens the popup below or above the
 * anchor by comparing the anchor's midpoint plus the popup height and margin with the parent's
 * visible top. Each call replaces popupWindow and onEditListener.
 */
package app.ui.editpopup

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui.setDebouncedClickListener
import app.ui.dpToPx
import com.kk.grow.motivation.R

internal class EditPopupWindow(context: Context) {

    val container: ViewGroup
    val edgeMargin: Int
    val dropDownOffset: Int
    var onEditListener: ((Int) -> Unit)? = null
    var popupWindow: PopupWindow? = null

    init {
        // Inflated without a parent, so the container is reused across every show call.
        container = (LayoutInflater.from(context).inflate(R.layout.view_edit_pop_up_window, null) as ViewGroup)
        // Offsets in pixels, converted from dp once at construction.
        dropDownOffset = 48.dpToPx()
        edgeMargin = 16.dpToPx()
    }

    fun show(
        anchor: View?,
        parent: View?,
        editType: Int,
        onEditClick: (Int) -> Unit
    ) {
        // Clears the previous call's layout so repeated shows do not stack content.
        container.removeAllViews()
        container.addView(
            LayoutInflater.from(container.context).inflate(
                // edit type 2 uses the motivation layout, every other type the category layout
                when (editType) {
                    2 -> R.layout.view_edit_motivation
                    else -> R.layout.view_edit_category
                },
                null
            )
        )
        // Unspecified measure specs give the content's natural size, which becomes the popup's
        // width and height.
        container.measure(0, 0)
        popupWindow = PopupWindow(container, container.measuredWidth, container.measuredHeight, true)
        onEditListener = onEditClick
        // Listeners go only to the direct children of the inflated layout, not to views nested
        // deeper.
        if (container.childCount == 1) {
            val itemsLayout: ViewGroup? = container.getChildAt(0) as? ViewGroup
            itemsLayout?.apply {
                for (i in 0 until childCount) {
                    val view: View = getChildAt(i)
                    view.setDebouncedClickListener(EditItemClickListener(onEditClick, this@EditPopupWindow))
                }
            }
        }

        if (parent != null) {
            val anchorCoordinates = Rect()
            anchor?.getGlobalVisibleRect(anchorCoordinates)
            val parentCoordinates = Rect()
            parent.getGlobalVisibleRect(parentCoordinates)
            // Vertical centre of the anchor in screen coordinates; an anchor from 400 to 500 gives
            // 450, and a null anchor leaves the rect at 0.
            val topPositionCalculated: Int = anchorCoordinates.top + anchorCoordinates.height() / 2
            // With that midpoint, a 300px popup and a 48px margin, 798 is compared with the
            // parent's top edge; up to it the popup drops down, past it it opens upward.
            if (topPositionCalculated + container.measuredHeight + edgeMargin <= parentCoordinates.top) {
                popupWindow?.animationStyle = R.style.EditPopUpAnimationFromTop
                // Opening downward shifts the popup 48dp below the anchor position; the other
                // branches shift it 48dp up.
                popupWindow?.showAsDropDown(anchor, 0, dropDownOffset, Gravity.END or Gravity.TOP)
            } else {
                popupWindow?.animationStyle = R.style.EditPopUpAnimationFromBottom
                popupWindow?.showAsDropDown(anchor, 0, -dropDownOffset, Gravity.END or Gravity.BOTTOM)
            }
        } else {
            // Without a parent to compare against, the popup always opens upward.
            popupWindow?.animationStyle = R.style.EditPopUpAnimationFromBottom
            popupWindow?.showAsDropDown(anchor, 0, -dropDownOffset, Gravity.END or Gravity.BOTTOM)
        }

    }
}
