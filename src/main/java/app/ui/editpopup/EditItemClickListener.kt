package app.ui.editpopup

import android.view.View

/**
 * Click on one item of the edit pop-up: hands the item's view id to onEditClick, then closes the
 * pop-up.
 */
internal class EditItemClickListener(
    private val onEditClick: (Int) -> Unit,
    private val popup: EditPopupWindow,
) : (View) -> Unit {
    override fun invoke(view: View) {
        onEditClick(view.id)
        popup.popupWindow?.dismiss()
    }
}
