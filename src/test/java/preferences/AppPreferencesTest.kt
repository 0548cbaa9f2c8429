/*
 * Builds AppPreferences through a standalone Koin container bound like the app's module and writes
 * premium, category, notification and gender values. It then builds a second instance, which must
 * read every value back, while the raw SharedPreferences file shows neither the premium key name
 * nor the gender in plain text. A second test fills all three alarm slots and checks that
 * clearAlarms empties each of them.
 */
package preferences

import android.graphics.Color
import app.categories.Category
import app.di.SecurePreferencesProvider
import app.notify.MotivationSettings
import app.notify.MotivationSettings.IntensityLevel
import app.notify.MotivationSettings.SlotType
import app.notify.MotivationSettings.TimeSlot
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.AndroidKeyStoreProvider
import ui.onboarding.select_gender.Gender

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Before
    fun keyStore() = AndroidKeyStoreProvider.install()

    /** Builds the preferences as the app's module binds them: SecurePreferencesProvider as AppPrefs. */
    @Suppress("UNCHECKED_CAST")
    private fun build(): AppPreferences = koinApplication {
        // A new koinApplication is built on each call, so the second build shares only the stored
        // file with the first.
        androidContext(RuntimeEnvironment.getApplication())
        modules(module { single(definition = SecurePreferencesProvider.INSTANCE as Definition<AppPrefs>) })
    }.koin.get<AppPrefs>() as AppPreferences

    @Test
    fun valuesReadBackEncryptedAfterPreferencesAreBuiltAgain() {
        // A custom category nesting a default and a favourites category, so the equality check
        // also covers the nested list.
        val mix = DisplayCategory.CustomDisplayCategory(
            "Mix", 7, Color.RED, "mine",
            listOf(DisplayCategory.DefaultDisplayCategory("general", Category.General.categoryId()), DisplayCategory.FavoritesDisplayCategory()),
        )
        build().run {
            setPremiumEnabled(true)
            setSelectedCategory(mix)
            // Morning at 8:30 and evening at 21:00, read back below as 8, 30, 21, 0, with
            // whole-day intensity.
            setGrowNotificationSettings(MotivationSettings(TimeSlot(8, 30, SlotType.Morning), TimeSlot(21, 0, SlotType.Evening), IntensityLevel.WholeDay))
            setUserGender(Gender.Female)
        }

        val again = build()
        assertTrue(again.isPremiumEnabled)
        assertEquals(mix, again.selectedCategory)
        val settings = again.growNotificationSettings
        assertEquals(listOf(8, 30, 21, 0), listOf(settings.startTime.hour, settings.startTime.minute, settings.endTime.hour, settings.endTime.minute))
        assertEquals(IntensityLevel.WholeDay, settings.intensity)
        assertEquals(Gender.Female, again.userGender)
        // Neither key names nor values are stored in the clear.
        val raw = again.context.getSharedPreferences(AppPrefs.PreferenceKey.AppName.key, 0).all
        // IsPremiumEnabled was written above, so the absence of its plain key name shows that keys
        // are stored transformed.
        assertFalse(raw.keys.contains(AppPrefs.PreferenceKey.IsPremiumEnabled.key))
        // Gender was set to Female, so no raw value may contain that word.
        assertFalse(raw.values.any { it.toString().contains("Female") })
    }

    @Test
    fun clearAlarmsClearsAllThreeSlots() {
        val prefs = build()
        val slots = listOf(AppPrefs.PreferenceKey.MorningAlarmTime, AppPrefs.PreferenceKey.DailyAlarmTime, AppPrefs.PreferenceKey.EveningAlarmTime)
        // Saves 1_000 once for each SlotType, which must fill the three keys listed above so that
        // alarmTimeAdapter parses each to a value.
        SlotType.values().forEach { prefs.saveAlarmTime(1_000L, it) }
        slots.forEach { assertNotNull(prefs.alarmTimeAdapter.fromJson(prefs.prefs.getString(it.key, "")!!)) }

        prefs.clearAlarms()
        // After clearAlarms each key must parse to null, and the key name serves as the failure
        // message.
        slots.forEach { assertNull(it.key, prefs.alarmTimeAdapter.fromJson(prefs.prefs.getString(it.key, "")!!)) }
    }
}
