package app.anim

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when intervalMs has gone by since the last click it passed on; clicks in
 * between are dropped.
 */
class DebouncedClickListener(
    private val intervalMs: Long,
    private val onClick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < intervalMs) return
        lastClickTime = now
        onClick.invoke(v)
    }
}
