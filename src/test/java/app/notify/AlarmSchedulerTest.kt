/*
 * Builds a standalone Koin container from the app's secure preferences and alarm scheduler
 * providers. It then stores three MotivationSettings in turn and calls resetAlarms after each one.
 * The scheduled alarms are read back from Robolectric's shadow AlarmManager as the sorted request
 * codes of their PendingIntents. Each reset must therefore set the slots of the new settings and
 * also cancel the slots the previous settings had but the new ones lack.
 */
package app.notify

import android.app.AlarmManager
import android.content.Context
import app.di.AlarmSchedulerProvider
import app.di.SecurePreferencesProvider
import app.notify.MotivationSettings.IntensityLevel
import app.notify.MotivationSettings.SlotType
import app.notify.MotivationSettings.TimeSlot
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPrefs
import stubs.AndroidKeyStoreProvider

/** Reminder alarms: one per timed slot of the stored settings, none left for dropped slots. */
@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {

    /**
     * The keystore provider is installed before each test, ahead of building the container that
     * provides the secure preferences.
     */
    @Before
    fun keyStore() = AndroidKeyStoreProvider.install()

    @Test
    fun resetAlarmsSetsTheStoredSlotsAndCancelsTheDroppedOnes() {
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            @Suppress("UNCHECKED_CAST")
            modules(module {
                single(definition = SecurePreferencesProvider.INSTANCE as Definition<AppPrefs>)
                single(definition = AlarmSchedulerProvider.INSTANCE as Definition<AlarmScheduler>)
            })
        }.koin
        val prefs = koin.get<AppPrefs>()
        val scheduler = koin.get<AlarmScheduler>()
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Sorting makes the comparison independent of the order in which the alarms were set.
        fun requestCodes() = alarms.scheduledAlarms.map { shadowOf(it.operation).requestCode }.sorted()

        prefs.setGrowNotificationSettings(MotivationSettings(TimeSlot(9, 0, SlotType.Morning), TimeSlot(21, 0, SlotType.Evening), IntensityLevel.WholeDay))
        scheduler.resetAlarms()
        assertEquals(listOf(1665, 1666, 1667), requestCodes())

        // Going from WholeDay to MorningEvening removes exactly 1666 from the set, so resetAlarms
        // has to cancel the dropped slot and not only add new ones.
        prefs.setGrowNotificationSettings(MotivationSettings(TimeSlot(9, 0, SlotType.Morning), TimeSlot(21, 0, SlotType.Evening), IntensityLevel.MorningEvening))
        scheduler.resetAlarms()
        assertEquals(listOf(1665, 1667), requestCodes())

        prefs.setGrowNotificationSettings(MotivationSettings(TimeSlot(9, 0, SlotType.Morning), TimeSlot(21, 0, SlotType.Evening), IntensityLevel.None))
        scheduler.resetAlarms()
        assertEquals(emptyList<Int>(), requestCodes())
    }
}
