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
class CallbackHolder(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : OnApplyWindowInsetsListener, Observer<Any?> {

    // Not in use: two more kinds of this holder (0: a Room statement binder, other: an event-store
    // lookup), whose helper types this project does not have.
    /*

    override fun a(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val statement = first as z0.e_2.b_2
                val function = second as l.a_2<Any?, Any?>
                val compiled = (input as SupportSQLiteDatabase).compileStatement(statement.q)
                var index = 0
                // Binds each argument in order. Any other type, such as Int, binds nothing at that
                // index.
                while (index < statement.r.size) {
                    // SQLite bind indexes start at 1
                    val bindIndex = index + 1
                    val value = statement.r[index]
                    when (value) {
                        null -> compiled.bindNull(bindIndex)
                        is Long -> compiled.bindLong(bindIndex, value)
                        is Double -> compiled.bindDouble(bindIndex, value)
                        is String -> compiled.bindString(bindIndex, value)
                        is ByteArray -> compiled.bindBlob(bindIndex, value)
                    }
                    // Advances by one. For example, r of size 2 binds indexes 1 and 2.
                    index = bindIndex
                }
                function.a(compiled)
            }
            else -> {
                val store = first as k3.l_2
                val transportContext = second as f3.h_2
                val database = input as SQLiteDatabase
                val id = store.d(database, transportContext)
                // Without a stored id for this context, no query is run and the answer is false.
                if (id == null) {
                    false
                } else {
                    // LIMIT 1 returns at most one row for this context id, which is passed as a
                    // string argument.
                    k3.l_2.h(
                        store.b().rawQuery(
                            "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                            arrayOf(id.toString())
                        ),
                        g0.a_2.u
                    ) as Boolean
                }
            }
        }
    }

    /**
     * Fails the source with the exception if one is given, else completes it with the held result.
     */
    fun onComplete(exception: Exception?) {
        val completionSource = first as u4.i_2<m6.x>
        val result = second as m6.x
        if (exception != null) {
            completionSource.c(exception)
        } else {
            completionSource.d(result)
        }
    }

    */

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val toolbar = first as View?
        val fragment = second as BaseFragment<*, *>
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
        val event = first as ObservableFlagLiveData<*>
        val observer = second as Observer<Any?>
        // Deliver only the first change after a new value was set
        if (event.updated.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
