/*
 * Drives MotivationsActivity on Robolectric with GrowApplication as the app, so each test reaches
 * the activity, the Koin container, the Room databases and the preferences as the app builds them.
 * The AppHost.Running rule prepares the host side before each test. After the test it waits for
 * Room's IO threads, stops Koin and closes the server, so no container carries over. mainScreen
 * marks onboarding and the tutorial done, seeds "my motivations", launches the activity and lets
 * AppHost.settle run the main looper until the pager shows the seeded texts. Tests then tap views
 * and wait with settle for the database or pager to catch up. They assert on added fragments,
 * started Intents and stored rows.
 */
package com.kk.grow.motivation.ui.motivations

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.displaydata.DisplayDataManager
import android.widget.EditText
import android.widget.TextView
import app.favorites.MotivationViewHolder
import app.motivation.ui.PremiumReminder
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import app.motivation.ui.FragmentNavigator
import app.share.ShareImageDialog
import com.kk.grow.motivation.GrowApplication
import com.kk.grow.motivation.R
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase
import com.kk.grow.motivation.motivations.display_data.my_motivations.MyMotivationsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock
import motivation.theme.MotivationFontTheme
import preferences.AppPreferences
import start.AppHost
import java.time.Duration

/** The main screen's jobs, each through the app as it runs: Application, Koin, Room, the activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GrowApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MotivationsActivityTest {
    /**
     * The rule's before step runs ahead of any launch in the test, so the key store and server
     * exist by the time the app starts.
     */
    @get:Rule val host = AppHost.Running()

    /**
     * These are getters rather than stored values, so each read reaches the current test's
     * container. AppHost.koin touches the lazily loaded application before asking GlobalContext.
     */
    private val koin get() = AppHost.koin
    private val prefs get() = AppHost.prefs

    /**
     * setup takes the activity through create, start and resume. The fixed one-second settle then
     * lets its first loads run.
     */
    private fun launch(intent: Intent? = null): ActivityController<MotivationsActivity> =
        Robolectric.buildActivity(MotivationsActivity::class.java, intent).setup().also { AppHost.settle(1000) }

    /** The main screen past onboarding and tutorial, on "my motivations" holding [texts]. */
    private fun mainScreen(vararg texts: String): ActivityController<MotivationsActivity> {
        // Both flags are set before launch, so the activity adds neither the onboarding nor the
        // tutorial fragment (see the first-start test).
        prefs.setOnBoardingCompleted()
        prefs.setTutorialCompleted()
        val data = koin.get<DisplayDataManager>()
        // The inserts run on the IO dispatcher, and the call blocks until they finish. The
        // category reload follows, so the data manager already holds the texts when the activity
        // first reads them.
        runBlocking(Dispatchers.IO) {
            texts.forEach { data.addMyMotivation(it) }
            data.reloadCategoryMotivations(DisplayCategory.MyMotivationsDisplayCategory())
        }
        // Waits until the pager holds exactly one page per text and loading has ended. With no
        // texts this waits for an empty pager, which the empty-state tests rely on.
        return launch().also { c -> AppHost.settle { c.get().pagerAdapter.itemCount == texts.size && c.get().viewModel.loadingStatus.value == false } }
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView at child 0. A holder exists for a
     * position only once that page is laid out, so settle waits for it before the cast.
     */
    private fun MotivationsActivity.page(position: Int = binding.vpMotivations.currentItem): MotivationViewHolder {
        val pages = binding.vpMotivations.getChildAt(0) as RecyclerView
        AppHost.settle { pages.findViewHolderForAdapterPosition(position) != null }
        return pages.findViewHolderForAdapterPosition(position) as MotivationViewHolder
    }

    /**
     * Moves the shadow clock 400 ms ahead, the same step AppHost.click uses to get past the app's
     * click debounce, so the next tap is not dropped.
     */
    private fun nextClick() = ShadowSystemClock.advanceBy(Duration.ofMillis(400))

    @Test
    fun firstStartOpensOnboarding_thenTheTutorial_thenTheMainScreen() {
        // Launches, checks the navigator, then tears the activity down fully so the next launch
        // reads the updated preferences from a fresh start.
        fun startOnce(check: (FragmentNavigator<MotivationsActivity>) -> Boolean) =
            launch().run { assertTrue(check(get().navigator)); pause().stop().destroy() }

        // With neither flag set, onboarding is the first screen.
        startOnce { it.isFragmentAdded("OnBoardingMainFragment") }
        prefs.setOnBoardingCompleted()
        startOnce { it.isFragmentAdded("MainTutorialFragment") && !it.isFragmentAdded("OnBoardingMainFragment") }
        prefs.setTutorialCompleted()
        // With both flags set, neither onboarding nor the tutorial is added, which leaves the main
        // screen.
        startOnce { !it.isFragmentAdded("OnBoardingMainFragment") && !it.isFragmentAdded("MainTutorialFragment") }
    }

    @Test
    fun pagerShowsTheCategorysMotivations_orItsEmptyState() {
        // The category is empty, so mainScreen waited for zero pages and the empty state can be
        // checked at once.
        val activity = mainScreen().get()
        assertEquals(View.VISIBLE, activity.binding.layNoMotivations.visibility)
        assertEquals("No motivations in this category yet", activity.binding.noDataHeader.text.toString())

        // No reload is requested here, so the test expects the pager to follow the database insert
        // on its own.
        runBlocking(Dispatchers.IO) { koin.get<DisplayDataManager>().addMyMotivation("Start small") }
        AppHost.settle { activity.pagerAdapter.itemCount == 1 }
        assertEquals("Start small", activity.page(0).binding.tvMotivationText.text.toString())
        assertEquals(View.GONE, activity.binding.layNoMotivations.visibility)
    }

    @Test
    fun heartAddsTheMotivationToFavourites_andRemovesItAgain() {
        val activity = mainScreen("Keep going").get()
        // The Room DAO is taken straight from Koin, so the stored count is checked apart from the
        // UI.
        val favourites = koin.get<FavoriteMotivationsDatabase>().favoriteMotivationsDao()
        fun stored() = runBlocking(Dispatchers.IO) { favourites.getAll().size }

        activity.page().binding.btnFavorites.performClick()
        // Waits for both the stored row and the adapter item's isFavorite flag, since the database
        // write and the list update arrive separately.
        AppHost.settle { stored() == 1 && activity.pagerAdapter.currentList[0].isFavorite }
        assertEquals(1, stored())
        // The heart that pops up over the motivation ends filled.
        AppHost.settle(300)
        // createdFromResId tells which drawable resource the overlay heart was last set from, once
        // its 300 ms have run.
        assertEquals(R.drawable.ic_favorite_filled_solid, shadowOf(activity.binding.ivFavorite.drawable).createdFromResId)

        // Without this clock step the second tap would fall inside the debounce window and could
        // be ignored, leaving the favourite stored.
        nextClick()
        activity.page().binding.btnFavorites.performClick()
        AppHost.settle { stored() == 0 }
        assertEquals(0, stored())
    }

    /** The main screen's share dialog, opened from the shown motivation. */
    private fun MotivationsActivity.shareDialog(): View {
        // Each call opens a new share dialog from the current page, so callers step the clock
        // between calls for the tap to register.
        page().binding.btnShare.performClick()
        AppHost.settle { supportFragmentManager.findFragmentByTag("ShareImageDialog")?.view != null }
        // settle waited until the dialog's view existed, so requireView returns it.
        return (supportFragmentManager.findFragmentByTag("ShareImageDialog") as ShareImageDialog).requireView()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareDialogCopiesTheText_andSharesAPictureThroughTheFileProvider() {
        // The text is long enough that the rendered picture must wrap, which the line-span check
        // at the end depends on.
        val text = "Be brave today, and the one you are tomorrow will thank you for it"
        val activity = mainScreen(text).get()

        // Copy is checked first. Share is checked after the dialog has been opened again.
        activity.shareDialog().findViewById<View>(R.id.btnCopy)!!.performClick()
        AppHost.settle(500)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())

        nextClick()
        activity.shareDialog().findViewById<View>(R.id.btnShare)!!.performClick()
        // nextStartedActivity returns the Intent the activity started, which must be a chooser
        // carrying the real send Intent in EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val picture = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("image/png", send.type)
        // The content Uri's authority equals the app's package name, so the picture is served
        // through the app's own provider.
        assertEquals("com.kk.grow.motivation", picture.authority)
        // The picture holds the whole text, over several lines.
        val image = java.io.File(activity.cacheDir, "motivations/${picture.lastPathSegment}").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // A row counts as inked when any pixel differs from the top-left pixel, which is taken as
        // the background colour.
        val inked = (0 until image.height).filter { y -> (0 until image.width).any { x -> image.getPixel(x, y) != image.getPixel(0, 0) } }
        // The span from the first to the last inked row must exceed twice the font theme's
        // textSize, more than a single line of that size covers.
        assertTrue(inked.last() - inked.first() > 2 * prefs.getMotivationFontTheme().textSize)
    }

    @Test
    fun smallestFontSizeUnderALargeSystemFont_themeEditorShowsIt_andSharingWorks() {
        // A 1.3 font scale multiplies every sp size, which widens the gap between the theme's tiny
        // px size and the autosize steps.
        RuntimeEnvironment.setFontScale(1.3f)
        val activity = mainScreen("Stay curious").get()
        // 13 (the font-size slider's least, in px here) lies under the 12sp least autosize step.
        prefs.setMotivationFontTheme(MotivationFontTheme(1, R.font.bellota_regular, 13, 1, Color.BLACK, 1))
        // Opening the editor renders its preview with the stored font theme. settle rethrows any
        // main-thread crash from that rendering.
        activity.binding.btnEditTheme.performClick()
        val preview = activity.dialogView("MotivationThemesFragment", R.id.tvMotivationText) as TextView
        AppHost.settle { preview.text.toString() == "Stay curious" }
        assertEquals("Stay curious", preview.text.toString())

        // Back closes the editor. The wait and the clock step let the share tap on the main screen
        // register.
        activity.onBackPressed()
        AppHost.settle(500)
        nextClick()
        activity.shareDialog().findViewById<View>(R.id.btnShare)!!.performClick()
        // Only the chooser is checked: reaching it means the picture was drawn with the tiny font
        // without failing.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun buttonsOpenTheirRoutes_andBackClosesTheTopScreen() {
        val activity = mainScreen("Rest well").get()
        // Each pair is a button and the route tag the navigator adds for it. The loop opens,
        // checks and backs out before the next button, so one screen at most sits on top.
        listOf(
            activity.binding.btnEditTheme to "MotivationThemesFragment",
            activity.binding.btnChangeCategory to "CategoriesFragment",
            activity.binding.btnOpenSettings to "MenuFragment",
        ).forEach { (button, route) ->
            button.performClick()
            AppHost.settle(500)
            // The route string is also the assertion message, naming which button's screen failed.
            assertTrue(route, activity.navigator.isFragmentAdded(route))
            activity.onBackPressed()
            AppHost.settle(500)
            assertFalse(route, activity.navigator.isFragmentAdded(route))
        }
        // With no screen left on top, back closes the app.
        activity.onBackPressed()
        // isFinishing turns true once the activity has called finish.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumOpensTheOffersNotLoadedDialog_whileNoOffersAreStored() {
        // storeOffers is never called here, so the premium button meets no offer details and shows
        // the not-loaded dialog instead of the paywall.
        val activity = mainScreen().get()
        activity.binding.btnPremium.performClick()
        AppHost.settle { activity.supportFragmentManager.findFragmentByTag("PremiumOffersNotLoadedDialog") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PremiumOffersNotLoadedDialog"))
    }

    @Test
    fun notificationIntentOpensItsMotivation() {
        // The three pages are already shown. newIntent hands the notification Intent to the
        // running activity through onNewIntent.
        val controller = mainScreen("One", "Two", "Three")
        controller.newIntent(Intent().putExtra("MOTIVATION_LIST_INDEX", 2))
        AppHost.settle(500)
        // Index 2 selects the third page, counting from zero.
        assertEquals(2, controller.get().binding.vpMotivations.currentItem)
    }

    /** A view of the dialog or screen shown under [tag], once it is drawn. */
    private fun MotivationsActivity.dialogView(tag: String, id: Int): View {
        AppHost.settle { supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<View>(id) != null }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(id)!!
    }

    @Test
    fun myMotivations_addEditAndDeleteThroughTheirDialogs_andThePagerFollows() {
        // The category starts empty, so every row in the DAO and pager comes from the dialogs
        // below.
        val activity = mainScreen().get()
        val dao = koin.get<MyMotivationsDatabase>().myMotivationsDao()
        // Both helpers sort their lists, so the comparisons ignore the order of the DAO and of the
        // pager.
        fun stored() = runBlocking(Dispatchers.IO) { dao.getAll().map { it.motivationText }.sorted() }
        // The pager items' enMale field is compared against the DAO's motivationText.
        fun shown() = activity.pagerAdapter.currentList.map { it.enMale }.sorted()
        // The settings menu leads to the my-motivations list, which holds the add button and the
        // rows with their option buttons.
        activity.binding.btnOpenSettings.performClick()
        AppHost.settle(500)
        activity.findViewById<View>(R.id.btnOpenMyMotivations)!!.performClick()
        AppHost.settle(500)
        // Each add goes through AddNewMotivationDialog and waits until the text is both stored and
        // shown before the next add starts.
        listOf("Drink water first", "Call your mother").forEach { text ->
            nextClick()
            activity.findViewById<View>(R.id.btnAddNewMix)!!.performClick()
            activity.dialogView("AddNewMotivationDialog", R.id.etMotivationText).let { (it as EditText).setText(text) }
            activity.dialogView("AddNewMotivationDialog", R.id.btnCreate).performClick()
            AppHost.settle { text in stored() && text in shown() }
        }
        // Opens the options popup of row 0 and taps [item] in it. The popup is found as the
        // application's latest PopupWindow, not through the activity.
        fun options(item: Int) {
            nextClick()
            val rows = activity.findViewById<RecyclerView>(R.id.rvMotivations)!!
            AppHost.settle { rows.findViewHolderForAdapterPosition(0) != null }
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnEditMotivation)!!.performClick()
            AppHost.settle(300)
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item)!!.performClick()
        }
        options(R.id.btnEdit)
        // The test does not fix which text sits in row 0, so it reads the edited text from the
        // dialog and derives the untouched one from it below.
        val edited = (activity.dialogView("EditMotivationDialog", R.id.etMotivationText) as TextView).text.toString()
        (activity.dialogView("EditMotivationDialog", R.id.etMotivationText) as EditText).setText("  ")
        // Saving a text of two spaces is the refused case: the dialog must stay added.
        activity.dialogView("EditMotivationDialog", R.id.btnSave).performClick()
        AppHost.settle(300)
        assertNotNull("a blank text is refused", activity.supportFragmentManager.findFragmentByTag("EditMotivationDialog"))
        // The dialog is still open, so it is reused for a valid text after the debounce step.
        nextClick()
        (activity.dialogView("EditMotivationDialog", R.id.etMotivationText) as EditText).setText("Walk at noon")
        activity.dialogView("EditMotivationDialog", R.id.btnSave).performClick()
        // Example: if row 0 held "Call your mother", kept is "Drink water first", and the expected
        // list is that plus "Walk at noon", sorted.
        val kept = listOf("Drink water first", "Call your mother").single { it != edited }
        AppHost.settle { stored() == listOf(kept, "Walk at noon").sorted() && shown() == stored() }
        assertEquals(listOf(kept, "Walk at noon").sorted(), shown())

        options(R.id.btnDelete)
        // Deleting a motivation confirms through the dialog tagged DeleteCategoryDialog.
        activity.dialogView("DeleteCategoryDialog", R.id.btnDelete).performClick()
        // Which row is deleted depends on the order of the list, so only the count and the match
        // with the pager are checked.
        AppHost.settle { stored().size == 1 && shown() == stored() }
        assertEquals(1, stored().size)
        assertEquals(stored(), shown())
    }

    @Test
    fun themeEditorPreviewsTheShownOwnMotivation() {
        val activity = mainScreen("Breathe slowly").get()
        activity.binding.btnEditTheme.performClick()
        val preview = activity.dialogView("MotivationThemesFragment", R.id.tvMotivationText) as TextView
        // The preview text is filled in after its view exists, so settle waits for the shown
        // motivation to appear.
        AppHost.settle { preview.text.toString() == "Breathe slowly" }
        assertEquals("Breathe slowly", preview.text.toString())
    }

    @Test
    fun notificationStartsTheActivityOnItsMotivation_withTheListAlreadyLoaded() {
        // The first run stores three motivations and is destroyed, so the second launch finds them
        // in the database when it starts from the notification Intent.
        mainScreen("One sunrise", "Two rivers", "Three hills").pause().stop().destroy()
        val controller = launch(Intent().putExtra("MOTIVATION_LIST_INDEX", 2))
        AppHost.settle { controller.get().binding.vpMotivations.currentItem == 2 }
        assertEquals(2, controller.get().binding.vpMotivations.currentItem)
        controller.pause().stop().destroy()

        // Index 7 lies past the three stored pages, and the pager must stay on page 0.
        val past = launch(Intent().putExtra("MOTIVATION_LIST_INDEX", 7))
        AppHost.settle(500)
        assertEquals(0, past.get().binding.vpMotivations.currentItem)
    }

    /**
     * Feeds BillingManager an OK response holding the details of one annual subscription, so the
     * app has offers to show.
     */
    private fun storeOffers() = koin.get<BillingManager>().onSkuDetailsResponse(
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
        mutableListOf(SkuDetails("""{"productId":"grow_premium_annual","type":"subs","price":"${'$'}23.99","price_amount_micros":23990000,"price_currency_code":"USD"}""")))

    @Test
    fun premiumReminderOpensThePaywall_onlyOnceOffersAreStored() {
        assertEquals(1, prefs.getTotalAppStartTimes()) // this start, counted by the app
        // Seven more starts on top of this one make eight, which the test expects to make the
        // reminder due.
        repeat(7) { prefs.incrementTotalAppStartTimes() }
        val controller = mainScreen("Keep going")
        val reminder = koin.get<PremiumReminder>()
        // The reminder is due, but no paywall opens while there are no offers.
        assertFalse(controller.get().navigator.isFragmentAdded("PremiumPaywallFragment"))
        assertTrue(reminder.shouldShowReminder())

        storeOffers()
        // Storing the offers alone opens the paywall in the running activity. Afterwards the
        // reminder no longer reports itself due.
        AppHost.settle { controller.get().navigator.isFragmentAdded("PremiumPaywallFragment") }
        assertTrue(controller.get().navigator.isFragmentAdded("PremiumPaywallFragment"))
        assertFalse(reminder.shouldShowReminder())
    }

    @Test
    fun rateDialogOpensWhenDue_andItsRateOpensTheStoreAndStopsTheSchedule() {
        (prefs as AppPreferences).prefs.edit().putLong("RateAppShownTimeStamp", 1L).commit()
        // A stored shown-timestamp of 1, written just above, makes the rate dialog due when the
        // main screen opens.
        val activity = mainScreen("Keep going").get()
        activity.dialogView("RateAppDialog", R.id.btnRateApp).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.kk.grow.motivation", store.dataString)
        // The rate click is recorded in preferences, and the dialog then dismisses itself.
        assertTrue(prefs.isRateAppClicked())
        AppHost.settle { activity.supportFragmentManager.findFragmentByTag("RateAppDialog") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("RateAppDialog"))
    }

    @Test
    fun paywallBuyHandsThePurchaseToPlayBilling_whichCannotHere() {
        val activity = mainScreen("Keep going").get()
        // Offers are stored so the premium button becomes visible and leads to the paywall.
        storeOffers()
        AppHost.settle { activity.binding.btnPremium.visibility == View.VISIBLE }
        activity.binding.btnPremium.performClick()
        activity.dialogView("PremiumPaywallFragment", R.id.btnGoPremium).performClick()
        AppHost.settle(500)
        // The purchase cannot complete under Robolectric, so premium stays off and the paywall
        // stays open.
        assertFalse(prefs.isPremiumEnabled())
        assertTrue(activity.navigator.isFragmentAdded("PremiumPaywallFragment"))
    }
}
