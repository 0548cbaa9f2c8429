package start

import android.os.Looper
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import preferences.AppPrefs
import stubs.AndroidKeyStoreProvider
import stubs.VerificationServerStub
import java.time.Duration
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit

/** The host's side of a running app: its stand-ins, and time for the app's own work to end. */
object AppHost {
    /**
     * Installs the stand-ins the app needs here (the key store, the verification server). Frames
     * run only as the clock moves, so screens that animate forever leave the looper idle.
     */
    fun install(): VerificationServerStub {
        stopKoin() // an earlier app of this JVM, as a new process has none
        AndroidKeyStoreProvider.install()
        ShadowChoreographer.setPaused(true)
        crashes.clear()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        return VerificationServerStub.start()
    }

    /** What the app threw on its main thread that nothing caught (a crash on a device). */
    private val crashes = mutableListOf<Throwable>()

    /**
     * Lets the app run, a frame at a time, until [done] holds or for at most [ms] milliseconds;
     * fails when the app throws on its main thread meanwhile.
     */
    fun settle(ms: Long = 10_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            crashes.firstOrNull()?.let { crashes.clear(); throw AssertionError("the app crashed on its main thread", it) }
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The running app's Koin container (the app starts on first use) and its preferences. */
    val koin: Koin get() = RuntimeEnvironment.getApplication().let { GlobalContext.get() }
    val prefs: AppPrefs get() = koin.get()

    /** Taps [view] once the app's click debounce has passed, and lets the app run briefly. */
    fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        view.performClick()
        settle(300)
    }

    /** A test's host side: installed before it, and the app ended after it as a process ends. */
    class Running : ExternalResource() {
        private var server: VerificationServerStub? = null

        override fun before() {
            server = install()
        }

        override fun after() {
            // Room's queued work on its four arch_disk_io threads ends first, as it would before the
            // process does: past the test, the host closes the databases under it.
            val barrier = CyclicBarrier(5)
            repeat(4) { ArchTaskExecutor.getIOThreadExecutor().execute { runCatching { barrier.await(10, TimeUnit.SECONDS) } } }
            runCatching { barrier.await(10, TimeUnit.SECONDS) }
            stopKoin()
            server?.close()
        }
    }
}
