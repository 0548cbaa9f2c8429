/*
 * Click callback that closes the given dialog and ignores which view was clicked.
 */
package ui.alarmdialog

import android.view.View
import androidx.fragment.app.DialogFragment

/** "Continue": closes the dialog. */
class DismissClickHandler(private val dialog: DialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
