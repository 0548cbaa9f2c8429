/*
 * Writes background and font themes and the app theme through an AppPrefs bound as the app's Koin
 * module binds it. It then reads them back through separately built instances, as the next start
 * would. A second test sends both theme types through a Bundle written to and read from a Parcel,
 * and checks they come back equal.
 */
package motivation.theme

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import androidx.appcompat.app.AppCompatDelegate
import app.di.SecurePreferencesProvider
import apptheme.AppThemeAdapter.AppThemeMode
import com.kk.grow.motivation.R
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
import preferences.AppPreferences
import preferences.AppPrefs
import stubs.AndroidKeyStoreProvider

/** What the theme editor and the app-theme screen store, and how the themes travel between screens. */
@RunWith(RobolectricTestRunner::class)
class ThemeChoicesTest {

    /**
     * Runs before each test, so the provider is in place before any prefs() call.
     */
    @Before
    fun keyStore() = AndroidKeyStoreProvider.install()

    @Suppress("UNCHECKED_CAST")
    private fun prefs(): AppPrefs = koinApplication {
        androidContext(RuntimeEnvironment.getApplication())
        modules(module { single(definition = SecurePreferencesProvider.INSTANCE as Definition<AppPrefs>) })
    }.koin.get()

    /**
     * Both themes are compared with assertEquals after each round trip, so the checks rest on
     * their equals.
     */
    private val colourTile = MotivationBackgroundTheme(41, MotivationBackgroundTheme.MODE_SOLID, R.color.bg_color_3, false, 0, 56)
    private val pickedFont = MotivationFontTheme(1, R.font.lobster_regular, 54, 1, Color.RED, 2)

    @Test
    fun savedThemesAndAppThemeAreReadBackByTheNextStart() {
        prefs().run {
            setMotivationBackgroundTheme(colourTile)
            setMotivationFontTheme(pickedFont)
            setAppTheme(AppThemeMode.Dark)
        }
        val again = prefs() as AppPreferences
        assertEquals(colourTile, again.motivationBackgroundTheme)
        assertEquals(pickedFont, again.motivationFontTheme)
        // Dark must map to MODE_NIGHT_YES. After switching to System, a third instance must map to
        // MODE_NIGHT_FOLLOW_SYSTEM.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, again.appTheme.toNightMode())
        again.setAppTheme(AppThemeMode.System)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, prefs().appTheme.toNightMode())
    }

    @Test
    fun themesPassedToTheFontAndBackgroundScreensSurviveParcelling() {
        val bundle = Bundle().apply {
            putParcelable("Background", colourTile)
            putParcelable("Font", pickedFont)
        }
        val parcel = Parcel.obtain()
        // Writing the Bundle into a Parcel flattens both themes, as happens when they are passed
        // to another screen.
        bundle.writeToParcel(parcel, 0)
        // Reading must start from offset 0, where writing began.
        parcel.setDataPosition(0)
        // The class loader is set before the getParcelable calls so the theme classes can be found
        // while the Bundle unparcels.
        val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = ThemeChoicesTest::class.java.classLoader }
        assertEquals(colourTile, read.getParcelable<MotivationBackgroundTheme>("Background"))
        assertEquals(pickedFont, read.getParcelable<MotivationFontTheme>("Font"))
        parcel.recycle()
    }
}
