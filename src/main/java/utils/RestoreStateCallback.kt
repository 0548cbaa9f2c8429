package utils

import android.os.Parcelable
import app.category.ui.CustomCategoryAdapter

/**
 * Run once a new list is committed: puts the list back at the scroll position saved before.
 */
class RestoreStateCallback(
    private val adapter: CustomCategoryAdapter,
    private val layoutManagerState: Parcelable?,
) : Runnable {
    override fun run() {
        adapter.recyclerView?.layoutManager?.onRestoreInstanceState(layoutManagerState)
    }
}
