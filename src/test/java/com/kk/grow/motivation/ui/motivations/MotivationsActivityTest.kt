package com.kk.grow.motivation.ui.motivations

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.displaydata.DisplayDataManager
import app.favorites.MotivationViewHolder
import app.motivation.ui.FragmentNavigator
import app.share.ShareImageDialog
import com.kk.grow.motivation.GrowApplication
import com.kk.grow.motivation.R
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock
import preferences.AppPrefs
import start.AppHost
import stubs.VerificationServerStub
import java.time.Duration

/** The main screen's jobs, each through the app as it runs: Application, Koin, Room, the activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GrowApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MotivationsActivityTest {
    private lateinit var server: VerificationServerStub

    @Before
    fun host() {
        server = AppHost.install()
    }

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    private val koin get() = RuntimeEnvironment.getApplication().let { GlobalContext.get() }
    private val prefs get() = koin.get<AppPrefs>()

    private fun launch(intent: Intent? = null): ActivityController<MotivationsActivity> =
        Robolectric.buildActivity(MotivationsActivity::class.java, intent).setup().also { AppHost.settle(1000) }

    /** The main screen past onboarding and tutorial, on "my motivations" holding [texts]. */
    private fun mainScreen(vararg texts: String): ActivityController<MotivationsActivity> {
        prefs.setOnBoardingCompleted()
        prefs.setTutorialCompleted()
        val data = koin.get<DisplayDataManager>()
        runBlocking(Dispatchers.IO) {
            texts.forEach { data.addMyMotivation(it) }
            data.reloadCategoryMotivations(DisplayCategory.MyMotivationsDisplayCategory())
        }
        return launch().also { c -> AppHost.settle { c.get().pagerAdapter.itemCount == texts.size && c.get().viewModel.loadingStatus.value == false } }
    }

    private fun MotivationsActivity.page(position: Int = binding.vpMotivations.currentItem): MotivationViewHolder {
        val pages = binding.vpMotivations.getChildAt(0) as RecyclerView
        AppHost.settle { pages.findViewHolderForAdapterPosition(position) != null }
        return pages.findViewHolderForAdapterPosition(position) as MotivationViewHolder
    }

    private fun nextClick() = ShadowSystemClock.advanceBy(Duration.ofMillis(400))

    @Test
    fun firstStartOpensOnboarding_thenTheTutorial_thenTheMainScreen() {
        fun startOnce(check: (FragmentNavigator<MotivationsActivity>) -> Boolean) =
            launch().run { assertTrue(check(get().navigator)); pause().stop().destroy() }

        startOnce { it.isFragmentAdded("OnBoardingMainFragment") }
        prefs.setOnBoardingCompleted()
        startOnce { it.isFragmentAdded("MainTutorialFragment") && !it.isFragmentAdded("OnBoardingMainFragment") }
        prefs.setTutorialCompleted()
        startOnce { !it.isFragmentAdded("OnBoardingMainFragment") && !it.isFragmentAdded("MainTutorialFragment") }
    }

    @Test
    fun pagerShowsTheCategorysMotivations_orItsEmptyState() {
        val activity = mainScreen().get()
        assertEquals(View.VISIBLE, activity.binding.layNoMotivations.visibility)
        assertEquals("No motivations in this category yet", activity.binding.noDataHeader.text.toString())

        runBlocking(Dispatchers.IO) { koin.get<DisplayDataManager>().addMyMotivation("Start small") }
        AppHost.settle { activity.pagerAdapter.itemCount == 1 }
        assertEquals("Start small", activity.page(0).binding.tvMotivationText.text.toString())
        assertEquals(View.GONE, activity.binding.layNoMotivations.visibility)
    }

    @Test
    fun heartAddsTheMotivationToFavourites_andRemovesItAgain() {
        val activity = mainScreen("Keep going").get()
        val favourites = koin.get<FavoriteMotivationsDatabase>().favoriteMotivationsDao()
        fun stored() = runBlocking(Dispatchers.IO) { favourites.getAll().size }

        activity.page().binding.btnFavorites.performClick()
        AppHost.settle { stored() == 1 && activity.pagerAdapter.currentList[0].isFavorite }
        assertEquals(1, stored())

        nextClick()
        activity.page().binding.btnFavorites.performClick()
        AppHost.settle { stored() == 0 }
        assertEquals(0, stored())
    }

    @Test
    fun shareDialogCopiesTheText_andSharesAPictureThroughTheFileProvider() {
        val activity = mainScreen("Be brave").get()
        fun dialog(): View {
            activity.page().binding.btnShare.performClick()
            AppHost.settle { activity.supportFragmentManager.findFragmentByTag("ShareImageDialog")?.view != null }
            return (activity.supportFragmentManager.findFragmentByTag("ShareImageDialog") as ShareImageDialog).requireView()
        }

        dialog().findViewById<View>(R.id.btnCopy)!!.performClick()
        AppHost.settle(500)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("Be brave", clipboard.primaryClip!!.getItemAt(0).text.toString())

        nextClick()
        dialog().findViewById<View>(R.id.btnShare)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val picture = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("image/png", send.type)
        assertEquals("com.kk.grow.motivation", picture.authority)
        assertTrue(java.io.File(activity.cacheDir, "motivations/${picture.lastPathSegment}").length() > 0)
    }

    @Test
    fun buttonsOpenTheirRoutes_andBackClosesTheTopScreen() {
        val activity = mainScreen("Rest well").get()
        listOf(
            activity.binding.btnEditTheme to "MotivationThemesFragment",
            activity.binding.btnChangeCategory to "CategoriesFragment",
            activity.binding.btnOpenSettings to "MenuFragment",
        ).forEach { (button, route) ->
            button.performClick()
            AppHost.settle(500)
            assertTrue(route, activity.navigator.isFragmentAdded(route))
            activity.onBackPressed()
            AppHost.settle(500)
            assertFalse(route, activity.navigator.isFragmentAdded(route))
        }
    }

    @Test
    fun premiumOpensTheOffersNotLoadedDialog_whileNoOffersAreStored() {
        val activity = mainScreen().get()
        activity.binding.btnPremium.performClick()
        AppHost.settle { activity.supportFragmentManager.findFragmentByTag("PremiumOffersNotLoadedDialog") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PremiumOffersNotLoadedDialog"))
    }

    @Test
    fun notificationIntentOpensItsMotivation() {
        val controller = mainScreen("One", "Two", "Three")
        controller.newIntent(Intent().putExtra("MOTIVATION_LIST_INDEX", 2))
        AppHost.settle(500)
        assertEquals(2, controller.get().binding.vpMotivations.currentItem)
    }
}
