/*
 * Checks that ObservableFlagLiveData hands a set value to the observer registered at that moment
 * and does not replay it to one that subscribes afterwards. Both observers share one hand-made
 * lifecycle owner.
 */
package app.motivation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The single-event LiveData behind the billing events: a value reaches observers once. */
@RunWith(RobolectricTestRunner::class)
class ObservableFlagLiveDataTest {

    @Test
    fun aValueIsDeliveredOnceNotAgainToALaterObserver() {
        // The registry is put in RESUMED as it is built, so each observer is active as soon as it
        // is added and a value set afterwards is dispatched at once.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val events = ObservableFlagLiveData<String>()
        val first = mutableListOf<String>()
        val later = mutableListOf<String>()

        events.observe(owner, Observer { first += it })
        events.value = "purchased"
        events.observe(owner, Observer { later += it })

        assertEquals(listOf("purchased"), first)
        assertEquals(emptyList<String>(), later)
    }
}
