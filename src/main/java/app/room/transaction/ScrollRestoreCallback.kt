package app.room.transaction

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.categories.ui.CategoryAdapter
import app.ui.language.LanguageAdapter

/**
 * Commit callback of a list update: gives the list's layout manager back the scroll state saved
 * before the update. The adapters keep the RecyclerView they are attached to; one of theirs is
 * expected here.
 */
class ScrollRestoreCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val layoutManagerState: Parcelable?,
) : Runnable {
    override fun run() {
        val recyclerView = when (adapter) {
            is LanguageAdapter -> adapter.recyclerView
            is CategoryAdapter -> adapter.recyclerView
            else -> null
        }
        recyclerView?.layoutManager?.onRestoreInstanceState(layoutManagerState)
    }
}
