package app.room.transaction

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ui.base.BaseFragment
import app.motivation.ui.ObservableFlagLiveData

// One holder for several small callbacks; `kind` says which one it is.
@Suppress("UNCHECKED_CAST")
class TaskAdapter(
    val contextId: Any?,
    val modelDataState: Any?,
    val kind: Int
) : OnApplyWindowInsetsListener, Observer<Any?> {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val toolbar = contextId as View?
        val fragment = modelDataState as BaseFragment<*, *>
        // Side insets become the view's margins and the top inset the toolbar's. Each applies only
        // to MarginLayoutParams.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = insets.left
            layoutParams.rightMargin = insets.right
        }
        view.layoutParams = layoutParams
        if (toolbar != null) {
            val toolbarParams = toolbar.layoutParams as ViewGroup.LayoutParams
            if (toolbarParams is ViewGroup.MarginLayoutParams) {
                toolbarParams.topMargin = insets.top
            }
            toolbar.layoutParams = toolbarParams
        }
        fragment.onWindowInsetsApplied(view, windowInsets)
        return windowInsets
    }

    override fun onChanged(value: Any?) {
        val event = contextId as ObservableFlagLiveData<*>
        val observer = modelDataState as Observer<Any?>
        // Deliver only the first change after a new value was set
        if (event.updated.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
