/*
 * Runnable that gives the palette's layout manager back a saved scroll state.
 */
package app.room.transaction

import android.os.Parcelable
import ui.colorpicker.ColorPickerAdapter

/** ScrollRestoreCallback's counterpart for the colour palette. */
class RestoreRecyclerState(
    private val adapter: ColorPickerAdapter,
    private val layoutManagerState: Parcelable?,
) : Runnable {
    override fun run() {
        // Skips when the adapter is detached or has no layout manager.
        adapter.recyclerView?.layoutManager?.onRestoreInstanceState(layoutManagerState)
    }
}
