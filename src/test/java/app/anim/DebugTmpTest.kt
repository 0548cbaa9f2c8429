package app.anim
import android.os.SystemClock
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
@RunWith(RobolectricTestRunner::class)
class DebugTmpTest {
    @Test fun t() {
        val view = View(RuntimeEnvironment.getApplication())
        var a = 0; var b = 0
        view.setOnClickListener { a++ }
        println("perform=" + view.performClick() + " a=" + a + " now=" + SystemClock.elapsedRealtime())
        val l = DebouncedClickListener(300) { b++ }
        l.onClick(view)
        println("direct b=" + b)
    }
}
