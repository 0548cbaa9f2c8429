/*
 * Checks on Robolectric's fake clock that a 300 ms DebouncedClickListener passes the first click,
 * drops one 299 ms later and passes the next once 300 ms have gone by.
 */
package app.anim

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock

/** The click filter every button of the app sits behind (ViewUtils.setDebouncedClickListener, 300 ms). */
@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    @Test
    fun secondClickInsideTheIntervalIsDropped_oneAfterItPasses() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnClickListener(DebouncedClickListener(300) { clicks++ })

        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(299))
        view.performClick()
        assertEquals(1, clicks)

        // Exactly 300 ms after the passed click is enough; the gap is counted from that click, not
        // from the dropped one only 1 ms ago.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
