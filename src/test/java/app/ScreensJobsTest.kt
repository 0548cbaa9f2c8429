/*
 * Drives the running app from its main activity through the menu to the personal information,
 * language, theme and about screens, and through the theme editor to its background picker,
 * checking both what is stored and what the screens then show. Before each test host() marks
 * onboarding and the tutorial as done and launches the main activity; open, menu and row then
 * click real buttons and wait with AppHost.settle until a fragment found by tag is shown. Language
 * and theme picks recreate the activity, so pickAndRecreate waits for the new instance and reads
 * every view from it.
 */
package app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.background2.BackgroundAdapter
import apptheme.AppThemeAdapter.AppThemeMode
import com.kk.grow.motivation.GrowApplication
import com.kk.grow.motivation.R
import com.kk.grow.motivation.ui.motivations.MotivationsActivity
import motivation.theme.MotivationBackgroundTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import start.AppHost
import ui.onboarding.select_gender.Gender
import java.time.Duration
import java.util.Locale

/** The menu's language, app theme and about screens, and the theme editor's background picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GrowApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScreensJobsTest {
    /**
     * Rule that keeps the app host running around each test; prefs below are read through AppHost
     * on every access rather than held.
     */
    @get:Rule val host = AppHost.Running()
    /**
     * Built in host() before each test; the activity getter asks it for its current activity on
     * every read, which is how pickAndRecreate notices a recreated one.
     */
    private lateinit var controller: ActivityController<MotivationsActivity>
    private val locale = Locale.getDefault() // the language job sets the JVM's default

    @Before
    fun host() {
        // Both flags are stored before the activity is built, so it is created with them already
        // in place.
        prefs.setOnBoardingCompleted()
        prefs.setTutorialCompleted()
        controller = Robolectric.buildActivity(MotivationsActivity::class.java).setup().also { AppHost.settle(1000) }
    }

    @After
    fun stop() {
        // Puts back the JVM default locale captured when the test class was constructed.
        Locale.setDefault(locale)
    }

    private val prefs get() = AppHost.prefs
    private val activity get() = controller.get()

    /** Clicks [button] and lets the app run until the screen [tag] shows; returns its view. */
    private fun open(button: View, tag: String): View {
        // Moves the fake clock on before every click, so successive clicks in a test are at least
        // 400 ms apart.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        button.performClick()
        // Waits until the fragment exists, has a view and that view is on screen; a fragment that
        // is added but not yet shown does not count.
        AppHost.settle { activity.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * The inner open shows the menu from the main screen's settings button and returns its view,
     * in which item is found and opened in turn.
     */
    private fun menu(item: Int, tag: String) =
        open(open(activity.binding.btnOpenSettings, "MenuFragment").findViewById(item)!!, tag)

    /** The row at [position] of the list [list] on [screen], scrolled into view. */
    private fun row(screen: View, list: Int, position: Int): View {
        val rows = screen.findViewById<RecyclerView>(list)!!
        // Waits for the adapter to hold an item at position first, since scrolling to an index it
        // does not hold yet would bind nothing.
        AppHost.settle { rows.adapter!!.itemCount > position }
        rows.scrollToPosition(position)
        AppHost.settle { rows.findViewHolderForAdapterPosition(position) != null }
        // Same clock step as open, so the click the caller makes on the returned row is kept apart
        // from the previous one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks a row of [list] and lets the activity be recreated; returns the restored [tag] screen. */
    private fun pickAndRecreate(tag: String, list: Int, position: Int): View {
        val old = activity
        // Clicks the row's main child, not the row view itself.
        row(old.supportFragmentManager.findFragmentByTag(tag)!!.requireView(), list, position)
            .findViewById<View>(R.id.main)!!.performClick()
        // The host's recreate draws the new window at once, which the paused frames would hold back.
        ShadowChoreographer.setPaused(false)
        // Both conditions are needed: the old activity's fragment stays shown until recreation, so
        // waiting for the tag alone would return at once.
        AppHost.settle { activity !== old && activity.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
        // Frames are paused again so the rest of the test runs as it did before the pick.
        ShadowChoreographer.setPaused(true)
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun personalInformationShowsTheStoredName_andSaveKeepsItWithThePickedGender() {
        // Stored before the screen opens, so the name field must show it; clicking Male and then
        // Save must keep it and add the picked gender.
        prefs.setUserName("Marina")
        val screen = menu(R.id.btnPersonalInformation, "PersonalInformationFragment")
        assertEquals("Marina", screen.findViewById<TextView>(R.id.etName)!!.text.toString())
        listOf(R.id.btnMale, R.id.btnSave).forEach { AppHost.click(screen.findViewById(it)!!) }
        assertEquals("Marina", prefs.getUserName())
        assertEquals(Gender.Male, prefs.getUserGender())
    }

    @Test
    fun languageIsStored_andTheRecreatedScreenShowsIt() {
        menu(R.id.btnChangeAppLanguage, "AppLanguageFragment")
        // The language lives in its own SharedPreferences file, not in AppPrefs, so it is read
        // from there.
        val stored = activity.getSharedPreferences("Locale.PREFS", Context.MODE_PRIVATE)

        // Row 1 stores "ru" and the recreated screen's header turns Russian; row 0 then stores
        // "en" and brings the English header back.
        var screen = pickAndRecreate("AppLanguageFragment", R.id.rvLanguages, 1)
        assertEquals("ru", stored.getString("Locale.Helper.Selected.Language", null))
        assertEquals("Язык приложения", screen.findViewById<TextView>(R.id.tvHeader)!!.text.toString())

        screen = pickAndRecreate("AppLanguageFragment", R.id.rvLanguages, 0)
        assertEquals("en", stored.getString("Locale.Helper.Selected.Language", null))
        assertEquals("App language", screen.findViewById<TextView>(R.id.tvHeader)!!.text.toString())
    }

    @Test
    fun appThemeIsStored_andItsNightModeApplied() {
        // Keeps only the night bits of uiMode, so it compares directly with UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_NO.
        fun night() = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        /** How light the recreated screen's surface and its header's text are (0 black, 1 white). */
        fun painted(screen: View) = Color.luminance((screen.background as ColorDrawable).color) to
            Color.luminance(screen.findViewById<TextView>(R.id.tvHeader)!!.currentTextColor)
        menu(R.id.btnChangeAppTheme, "AppThemeFragment")

        val (darkSurface, darkText) = painted(pickAndRecreate("AppThemeFragment", R.id.rvThemes, 1))
        assertEquals(AppThemeMode.Dark, prefs.getAppTheme())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night())
        // Luminance runs from 0 to 1; a black surface gives 0.0 and white text 1.0, which passes,
        // and the thresholds leave room for near-black and near-white colours.
        assertTrue("Dark: a dark surface under light text", darkSurface < 0.1f && darkText > 0.5f)

        val (lightSurface, lightText) = painted(pickAndRecreate("AppThemeFragment", R.id.rvThemes, 0))
        assertEquals(AppThemeMode.Light, prefs.getAppTheme())
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night())
        assertTrue("Light: a light surface under dark text", lightSurface > 0.9f && lightText < 0.1f)
    }

    @Test
    fun aboutOpensThePrivacyLink() {
        val about = menu(R.id.btnAboutApp, "AboutAppFragment")
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        about.findViewById<View>(R.id.tvPrivacy)!!.performClick()
        // Robolectric records the intent the click starts instead of launching anything; only its
        // action and path are checked.
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("/privacy-policy-grow.html", view.data!!.path)
    }

    @Test
    fun pickedBackgroundIsSaved_andTheMainScreenFollows() {
        // True when the fragment is missing or not visible; a null lookup compares as not true.
        fun gone(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.isVisible != true

        /** Theme editor → Background → the first tile of [mode] → Save; returns the tile's res. */
        fun pick(mode: Int): Int {
            val editor = open(activity.binding.btnEditTheme, "MotivationThemesFragment")
            val grid = open(editor.findViewById(R.id.btnChangeBackground)!!, "BackgroundFragment")
            val tiles = grid.findViewById<RecyclerView>(R.id.rvBackgrounds)!!.adapter as BackgroundAdapter
            AppHost.settle { tiles.itemCount > 0 }
            // Header rows share the list with tiles, so the first non-header tile of the mode is
            // taken.
            val index = tiles.currentList.indexOfFirst { it.mode == mode && !it.header }
            row(grid, R.id.rvBackgrounds, index).performClick()
            // Picking a tile closes the background grid back to the editor, whose Save then
            // applies the choice.
            AppHost.settle { gone("BackgroundFragment") }
            ShadowSystemClock.advanceBy(Duration.ofMillis(400))
            editor.findViewById<View>(R.id.btnSave)!!.performClick()
            AppHost.settle { gone("MotivationThemesFragment") }
            return tiles.currentList[index].colorRes
        }

        val picture = pick(MotivationBackgroundTheme.MODE_RES)
        assertEquals(picture, prefs.getMotivationBackgroundTheme().colorRes)
        // A picture background leaves a drawable on bgView.
        assertNotNull(activity.binding.bgView.drawable)

        val colour = pick(MotivationBackgroundTheme.MODE_SOLID)
        assertEquals(colour, prefs.getMotivationBackgroundTheme().colorRes)
        // A solid colour clears the drawable and paints the view's background instead, compared
        // with the colour resource resolved by getColor.
        assertNull(activity.binding.bgView.drawable)
        assertEquals(activity.getColor(colour), (activity.binding.bgView.background as ColorDrawable).color)
    }
}
