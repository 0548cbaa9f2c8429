/*
 * Runs the whole app under Robolectric, with GrowApplication loaded lazily and AppHost.Running as
 * a rule. It works through the screens by tapping views and settling the looper. The helpers find
 * the resumed fragment in a manager by type or by tag, and fill the Material time picker in
 * keyboard mode. They also read the alarms back from the shadow AlarmManager as H:mm strings. Each
 * test then compares the stored preferences, the set alarms and the navigator state after
 * onboarding, the reminder settings, a boot broadcast or the font tutorial.
 */
package app.onboarding

import android.app.AlarmManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.categories.Category
import app.notify.MotivationSettings
import app.notify.MotivationSettings.IntensityLevel
import app.notify.MotivationSettings.SlotType
import app.notify.MotivationSettings.TimeSlot
import com.google.android.material.slider.Slider
import com.kk.grow.motivation.GrowApplication
import com.kk.grow.motivation.R
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import com.kk.grow.motivation.ui.motivations.MotivationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlarmManager
import start.AppHost
import java.text.SimpleDateFormat
import com.google.android.material.R as MR

/** Onboarding, the reminders and the tutorials, each through the app as it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GrowApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingJobsTest {
    /**
     * The rule supplies the running app that AppHost.prefs, settle and click work against in every
     * test.
     */
    @get:Rule val host = AppHost.Running()

    @Before
    fun host() {
        // Under the manifest's target (32) the exact-alarm permission it asks for is granted at
        // install; Robolectric does not model that grant. Times are picked on a 24-hour clock.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.System.TIME_12_24, "24")
    }

    private val prefs get() = AppHost.prefs

    /**
     * setup() takes the activity through create, start and resume. The settle that follows lets
     * posted work run before a test looks for fragments.
     */
    private fun launch() = Robolectric.buildActivity(MotivationsActivity::class.java).setup().get().also { AppHost.settle(1000) }

    /** The main screen of an app whose onboarding and tutorial are done. */
    private fun launchPastOnboarding(): MotivationsActivity {
        prefs.setOnBoardingCompleted()
        prefs.setTutorialCompleted()
        return launch()
    }

    /** The alarms set, as the times of day they fire at. */
    private fun alarms() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        .scheduledAlarms.map { SimpleDateFormat("H:mm").format(it.triggerAtMs) }.toSet()

    /**
     * Prints the intensity and both times without zero padding. For example, MorningEvening with
     * 7:30 to 22:15 reads "MorningEvening 7:30 22:15", and a minute of 5 would print as 5.
     */
    private fun MotivationSettings.text() = "$intensity ${startTime.hour}:${startTime.minute} ${endTime.hour}:${endTime.minute}"

    /**
     * The !! makes a missing view fail right at the lookup rather than at a later use.
     */
    private fun <V : View> Fragment.find(id: Int): V = requireView().findViewById<V>(id)!!

    private fun Fragment.tap(id: Int) = AppHost.click(find<View>(id))

    /** The fragment of type [T] this manager shows in front (a pager's current page). */
    private inline fun <reified T : Fragment> FragmentManager.front(): T {
        // A pager can hold several page fragments, so the wait is for a resumed instance of T that
        // already has its view.
        AppHost.settle { fragments.any { it is T && it.isResumed && it.view != null } }
        // first throws if no resumed T is found, which fails the test when the page never came to
        // the front.
        return fragments.first { it is T && it.isResumed } as T
    }

    private fun FragmentManager.tagged(tag: String): Fragment {
        // The tagged fragment must be resumed, not merely added, before its view is tapped; the !!
        // fails the test if it never appeared.
        AppHost.settle { findFragmentByTag(tag)?.isResumed == true }
        return findFragmentByTag(tag)!!
    }

    /** Picks [hour]:[minute] in the time picker [button] opens, typed in its keyboard mode. */
    private fun Fragment.pickTime(button: Int, hour: Int, minute: Int) {
        tap(button)
        val picker = childFragmentManager.tagged("MaterialTimePicker")
        // Keyboard mode turns the hour and minute into text fields, so the time can be typed
        // instead of dragged on the clock face.
        picker.tap(MR.id.material_timepicker_mode_button)
        // Each input field wraps an inner EditText with the shared id
        // material_timepicker_edit_text, so that id is looked up inside the field's own view.
        mapOf(MR.id.material_hour_text_input to hour, MR.id.material_minute_text_input to minute).forEach { (id, value) ->
            picker.find<View>(id).findViewById<EditText>(MR.id.material_timepicker_edit_text)!!.setText("$value")
        }
        picker.tap(MR.id.material_timepicker_ok_button)
    }

    @Test
    fun firstLaunch_onboardingStoresTheAnswers_setsTheAlarms_andTheTutorialLeavesTheMainScreen() {
        val activity = launch()
        // The onboarding pages are children of the fragment tagged OnBoardingMainFragment, so
        // front() is called on its child manager.
        val pages = activity.supportFragmentManager.tagged("OnBoardingMainFragment").childFragmentManager
        pages.front<app.ui.delay.OnBoardingIntroductionFragment>().run {
            // The phrases scroll on by themselves, up to the last one.
            val phrases = find<RecyclerView>(R.id.rvOnboarding).layoutManager as LinearLayoutManager
            // The wait ends once position 6 is fully visible. The assert after it fails if the
            // scrolling stopped before reaching that position.
            AppHost.settle { phrases.findLastCompletelyVisibleItemPosition() == 6 }
            assertEquals(6, phrases.findLastCompletelyVisibleItemPosition())
            tap(R.id.btnNextStep)
        }
        pages.front<onboarding2.OnBoardingSetUserNameFragment>().run {
            find<EditText>(R.id.etUserName).setText("Marina")
            tap(R.id.btnNextStep)
        }
        pages.front<ui.onboarding.select_gender.SelectGenderFragment>().run { tap(R.id.btnFemale); tap(R.id.btnNextStep) }
        // The two category taps end with Category.Sport stored, which is checked after onboarding.
        pages.front<onboarding.OnBoardingSelectCategoryFragment>().run { tap(R.id.btn3); tap(R.id.btn2); tap(R.id.btnNextStep) }
        pages.front<app.ui.settings.SetupNotificationsFragment>().run {
            // Before the slider moves, the text shows the three-reminder default. Setting the
            // value to 1f stores MorningEvening, as the stored settings confirm later.
            assertEquals("Three reminders: at the start, in the middle and at the end of your day", find<TextView>(R.id.tvIntensityValue).text.toString())
            find<Slider>(R.id.sliderIntensity).value = 1f
            pickTime(R.id.btnSelectStartTime, 7, 30)
            pickTime(R.id.btnSelectEndTime, 22, 15)
            tap(R.id.btnNextStep)
        }
        pages.front<ui.animation.OnBoardingStep5Fragment>().tap(R.id.btnClose)

        // Closing the last onboarding page is expected to bring up MainTutorialFragment, and the
        // answers are read from prefs only after that.
        val tutorial = activity.supportFragmentManager.tagged("MainTutorialFragment")
        assertEquals("Marina", prefs.getUserName())
        assertEquals(ui.onboarding.select_gender.Gender.Female, prefs.getUserGender())
        assertEquals(Category.Sport, (prefs.getSelectedCategory() as DisplayCategory.DefaultDisplayCategory).category)
        assertEquals("MorningEvening 7:30 22:15", prefs.getGrowNotificationSettings().text())
        // Only two alarms are set, because MorningEvening arms the start and end times and no
        // middle slot.
        assertEquals(setOf("7:30", "22:15"), alarms())

        tutorial.childFragmentManager.front<ui.tutorialstep1.MainTutorialStep1Fragment>().tap(R.id.btnNext)
        tutorial.childFragmentManager.front<app.tutorial.MainTutorialStep2Fragment>().tap(R.id.btnNext)
        // The settle gives the fragment removals time before the tutorial flag and the navigator
        // are checked.
        AppHost.settle(500)
        assertTrue(prefs.isTutorialCompleted())
        assertFalse(activity.navigator.isFragmentAdded("MainTutorialFragment"))
        assertFalse(activity.navigator.isFragmentAdded("OnBoardingMainFragment"))
        // The settings button opening MenuFragment shows that the main screen responds once both
        // overlays are gone.
        AppHost.click(activity.binding.btnOpenSettings)
        assertTrue(activity.navigator.isFragmentAdded("MenuFragment"))
    }

    @Test
    fun remindersSettings_saveStoresTheTimesAndIntensity_andSetsTheirAlarms_offLeavesNone() {
        val activity = launchPastOnboarding()
        // Each call goes from the main screen through the menu to the notification settings. It
        // sets the slider and the optional times, saves, and then backs out so the next call
        // starts from the main screen again.
        fun save(intensity: Float, times: (Fragment) -> Unit = {}) {
            AppHost.click(activity.binding.btnOpenSettings)
            activity.supportFragmentManager.tagged("MenuFragment").tap(R.id.btnChangeNotifications)
            activity.supportFragmentManager.tagged("NotificationSettingsFragment").run {
                find<Slider>(R.id.sliderIntensity).value = intensity
                times(this)
                tap(R.id.btnSave)
            }
            activity.onBackPressed() // the menu
            AppHost.settle(300)
        }

        save(1f) { it.pickTime(R.id.btnSelectStartTime, 6, 45); it.pickTime(R.id.btnSelectEndTime, 21, 30) }
        assertEquals("MorningEvening 6:45 21:30", prefs.getGrowNotificationSettings().text())
        assertEquals(setOf("6:45", "21:30"), alarms())

        // With the slider at 0, IntensityLevel.None is stored and the alarms set by the previous
        // save are all cancelled.
        save(0f)
        assertEquals(IntensityLevel.None, prefs.getGrowNotificationSettings().intensity)
        assertEquals(emptySet<String>(), alarms())
    }

    @Test
    fun remindersCards_scrollingNearTheEndOfTheListAppendsAnotherRound() {
        val activity = launchPastOnboarding()
        AppHost.click(activity.binding.btnOpenSettings)
        activity.supportFragmentManager.tagged("MenuFragment").tap(R.id.btnChangeNotifications)
        val cards = activity.supportFragmentManager.tagged("NotificationSettingsFragment").find<RecyclerView>(R.id.vpNotifications)
        // The adapter starts with six cards.
        assertEquals(6, cards.adapter!!.itemCount)
        // Each settled scroll is a page on; three cards before the end, six more are appended.
        repeat(2) { cards.smoothScrollBy(cards.width / 2, 0); AppHost.settle(1000) }
        // The count is 12, not 18, so the list appended exactly one round even though two scrolls
        // settled.
        assertEquals(12, cards.adapter!!.itemCount)
    }

    @Test
    fun bootCompleted_reArmsTheAlarmsFromTheStoredSettings() {
        val app = RuntimeEnvironment.getApplication()
        prefs.setGrowNotificationSettings(MotivationSettings(TimeSlot(8, 5, SlotType.Morning), TimeSlot(20, 40, SlotType.Evening), IntensityLevel.MorningEvening))
        // Storing settings alone sets no alarm; the empty set proves that the alarms below come
        // from the broadcast.
        assertEquals(emptySet<String>(), alarms())

        // setPackage makes the broadcast explicit to this app, so the app's receiver for
        // ACTION_BOOT_COMPLETED gets it.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        AppHost.settle(300)
        // The H:mm format pads only the minutes, so TimeSlot(8, 5) reads 8:05.
        assertEquals(setOf("8:05", "20:40"), alarms())
    }

    @Test
    fun fontScreen_showsItsTutorialOnTheFirstVisitOnly() {
        val activity = launchPastOnboarding()
        AppHost.click(activity.binding.btnEditTheme)
        val themes = activity.supportFragmentManager.tagged("MotivationThemesFragment")
        fun openFont(): Boolean {
            themes.tap(R.id.btnEditFont)
            // Waiting for FontFragment, then settling, gives the font tutorial time to be added on
            // top before the navigator is asked.
            activity.supportFragmentManager.tagged("FontFragment")
            AppHost.settle(300)
            return activity.navigator.isFragmentAdded("FontTutorialFragment")
        }

        // The first visit adds FontTutorialFragment. After the font screen is closed, the second
        // visit does not add it again.
        assertTrue(openFont())
        val tutorial = activity.supportFragmentManager.tagged("FontTutorialFragment")
        val hand = tutorial.find<View>(R.id.hand)
        tutorial.tap(R.id.btnNext)
        // The hand's slide loop ends with the tutorial's view.
        val handAt = (1..4).map { AppHost.settle(400); hand.translationX }
        assertEquals(listOf(handAt[0], handAt[0], handAt[0], handAt[0]), handAt)
        activity.supportFragmentManager.tagged("FontFragment").tap(R.id.btnClose)
        assertFalse(openFont())
    }
}
