package start

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The host's side of a running app: lets the main looper run while the app's background work ends. */
object AppHost {
    /** Runs the main looper until [done] holds, for at most [ms] milliseconds. */
    fun settle(ms: Long = 3000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
