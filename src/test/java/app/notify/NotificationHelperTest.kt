/*
 * Starts a global Koin container with the secure preferences before each test and stops it after.
 * The test posts one motivation through NotificationHelper twice, once for a morning slot and once
 * for an evening slot, each with a different list index. It then reads the posted notifications
 * back by id from the shadow NotificationManager. It checks their text and title and the
 * MOTIVATION_LIST_INDEX extra each content intent carries.
 */
package app.notify

import android.app.NotificationManager
import android.content.Context
import app.di.SecurePreferencesProvider
import app.displaydata.DisplayMotivation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Definition
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPrefs
import stubs.AndroidKeyStoreProvider

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {
    @Before
    fun start() {
        // The keystore provider goes in before startKoin, so it is present when the container
        // provides the secure preferences.
        AndroidKeyStoreProvider.install()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            @Suppress("UNCHECKED_CAST")
            modules(module { single(definition = SecurePreferencesProvider.INSTANCE as Definition<AppPrefs>) })
        }
    }

    /**
     * Without stopKoin, the next test's startKoin would fail, because a global container would
     * already be running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun eachSlotPostsItsOwnNotificationOpeningItsOwnIndex() {
        val ctx = RuntimeEnvironment.getApplication()
        val m = DisplayMotivation(1, "Keep going", "Keep going, she", "ru", "ru f", arrayListOf(1), false, false)
        NotificationHelper.INSTANCE.showNotification(ctx, m, MotivationSettings.SlotType.Morning, 3)
        NotificationHelper.INSTANCE.showNotification(ctx, m, MotivationSettings.SlotType.Evening, 5)
        val nm = shadowOf(ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The morning post is looked up under id 777 and the evening one under 779, so each slot
        // gets its own notification instead of one replacing the other.
        val morning = nm.getNotification(777)
        val evening = nm.getNotification(779)
        assertEquals("Keep going", shadowOf(morning).contentText)
        assertEquals(ctx.getString(MotivationSettings.SlotType.Morning.resId), shadowOf(morning).contentTitle)
        assertEquals(3, shadowOf(morning.contentIntent).savedIntent.getIntExtra("MOTIVATION_LIST_INDEX", -1))
        assertEquals(5, shadowOf(evening.contentIntent).savedIntent.getIntExtra("MOTIVATION_LIST_INDEX", -1))
        // The two content intents must differ, so each notification keeps its own index rather
        // than sharing one PendingIntent.
        assertNotEquals(morning.contentIntent, evening.contentIntent)
    }
}
