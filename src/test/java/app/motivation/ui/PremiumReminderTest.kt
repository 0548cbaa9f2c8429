/*
 * Drives PremiumReminder.shouldShowReminder through AppPreferences alone. Between assertions the
 * test changes the start counter, the onboarding and tutorial flags, the dialog timer and the
 * premium flag, so each result reflects the preference state at that point.
 */
package app.motivation.ui

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences

/** When the main screen opens the paywall by itself: the premium reminder's timing. */
@RunWith(RobolectricTestRunner::class)
class PremiumReminderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(context, context.getSharedPreferences("prefs", Context.MODE_PRIVATE))

    @Test
    fun showsAfterEightStartsOnceOnboardingAndTutorialAreDoneAndNeverToPremiumUsers() {
        val reminder = PremiumReminder(prefs)
        repeat(8) { prefs.incrementTotalAppStartTimes() }
        assertFalse(reminder.shouldShowReminder())

        // Eight starts alone still give false; the same count gives true only once both onboarding
        // and tutorial are marked done.
        prefs.setOnBoardingCompleted()
        prefs.setTutorialCompleted()
        assertTrue(reminder.shouldShowReminder())

        // Resetting the timer turns the reminder off again. The second batch of eight starts is
        // paired with premium enabled, so the last false is checked with premium on.
        prefs.resetPremiumDialogTimer()
        assertFalse(reminder.shouldShowReminder())

        repeat(8) { prefs.incrementTotalAppStartTimes() }
        prefs.setPremiumEnabled(true)
        assertFalse(reminder.shouldShowReminder())
    }
}
