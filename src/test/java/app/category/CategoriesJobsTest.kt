/*
 * Drives the categories screen, custom mixes and the favourites list through the running app's
 * buttons, checking the Room stores, preferences and what the screens show after each step.
 * mainScreen() prepares a user past onboarding with Sport as free category and two own
 * motivations, then launches the main activity. open waits for a fragment by tag, views casts its
 * binding, and row, rows and clickRow scroll a RecyclerView index by index, because only on-screen
 * rows have view holders. Stores are read on Dispatchers.IO through DAOs and the
 * DisplayDataManager taken from Koin.
 */
package app.category

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentCategoriesBinding
import app.binding.FragmentMenuBinding
import app.category.list.CategoryViewHolder
import app.displaydata.DisplayDataManager
import app.favorites.MotivationViewHolder
import app.motivation.favorites.FavoriteViewHolder
import app.ui.base.BaseFragment
import com.kk.grow.motivation.GrowApplication
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.FragmentCustomCategoryListBinding
import com.kk.grow.motivation.databinding.FragmentEditCustomCategoryBinding
import com.kk.grow.motivation.databinding.FragmentFavoritesBinding
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase
import com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndexDatabase
import com.kk.grow.motivation.ui.motivations.MotivationsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** The categories screen, custom mixes and favourites, each through the app and its buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GrowApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CategoriesJobsTest {
    @get:Rule val host = AppHost.Running()

    private val prefs get() = AppHost.prefs
    private val koin get() = AppHost.koin
    private val data get() = koin.get<DisplayDataManager>()
    /**
     * The same id comes back below: a mix of Sport and Work stores ids 5 and 7.
     */
    private val sport = 5 // "Sport" in the shipped categories

    /** A user past onboarding (who picked Sport there) with two own motivations, on the main screen. */
    private fun mainScreen(): MotivationsActivity {
        prefs.setOnBoardingCompleted()
        prefs.setTutorialCompleted()
        prefs.setFreeCategoryId(sport)
        // Added off the main thread before the activity is built, so it starts with both own
        // motivations in the store.
        runBlocking(Dispatchers.IO) { listOf("Drink water first", "Call a friend today").forEach { data.addMyMotivation(it) } }
        return Robolectric.buildActivity(MotivationsActivity::class.java).setup().get().also { AppHost.settle(1000) }
    }

    /**
     * The reified F makes the cast a checked one, so a fragment of another type fails here rather
     * than later.
     */
    private inline fun <reified F : Fragment> MotivationsActivity.open(tag: String): F {
        AppHost.settle { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag) as F
    }

    private fun Fragment.view(id: Int): View = requireView().findViewById<View>(id)!!
    private fun Fragment.text(id: Int): EditText = requireView().findViewById<EditText>(id)!!

    /**
     * The cast is unchecked: B is erased, so a wrong binding type only fails where the result is
     * first used as B.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> BaseFragment<*, *>.views() = binding as B

    /** The row of [list] at [i] if it is an [H], scrolled onto the screen. */
    private inline fun <reified H> row(list: RecyclerView, i: Int): H? {
        list.scrollToPosition(i)
        AppHost.settle { list.findViewHolderForAdapterPosition(i) != null }
        // Null when the row at i is bound by another holder type; rows and clickRow skip such
        // rows.
        return list.findViewHolderForAdapterPosition(i) as? H
    }

    /** What [read] takes from each row of [list] of type [H] (rows are reused as the list scrolls). */
    private inline fun <reified H, T> rows(list: RecyclerView, read: (H) -> T?): List<T> =
        (0 until list.adapter!!.itemCount).mapNotNull { i -> row<H>(list, i)?.let(read) }

    /** Clicks [view] of the row of [list] named [name], while that row shows it. */
    private inline fun <reified H> clickRow(list: RecyclerView, name: String, names: (H) -> String, view: (H) -> View) =
        AppHost.click(view((0 until list.adapter!!.itemCount).firstNotNullOf { i -> row<H>(list, i)?.takeIf { names(it) == name } }))

    @Test
    fun pickingUnlockedCategoriesMakesEachCurrent_aLockedOneAsksForOffers() {
        val activity = mainScreen()
        // The index rows pick counts below: one per motivation of the current category.
        val indices = koin.get<SelectedCategoryMotivationIndexDatabase>().selectedCategoryMotivationIndexDao()
        // Opens the categories screen afresh from the main screen on each call and waits for its
        // list to fill.
        fun categories(): RecyclerView {
            AppHost.click(activity.binding.btnChangeCategory)
            val list = activity.open<BaseFragment<*, *>>("CategoriesFragment").views<FragmentCategoriesBinding>().rvCategories
            AppHost.settle { list.adapter!!.itemCount > 0 }
            return list
        }
        fun CategoryViewHolder.name() = binding.tvCategoryName.text.toString()
        fun pickRow(name: String) = clickRow<CategoryViewHolder>(categories(), name, { it.name() }, { it.binding.main })
        fun pick(name: String, motivations: List<String>) {
            pickRow(name)
            // Sorted, since the order the pager shows motivations in is not asserted.
            AppHost.settle { activity.pagerAdapter.currentList.map { it.enMale }.sorted() == motivations }
            assertFalse(activity.navigator.isFragmentAdded("CategoriesFragment"))
            assertEquals(name, prefs.getSelectedCategory()!!.getCategoryDisplayName(activity))
            assertEquals(name, activity.binding.tvCategoryName.text.toString())
            assertEquals(motivations, activity.pagerAdapter.currentList.map { it.enMale }.sorted())
            // One stored index row per motivation of the picked category: two for My motivations,
            // none for Sport.
            assertEquals(motivations.size, runBlocking(Dispatchers.IO) { indices.getAllIndices().size })
            // The list is reopened to check that exactly the picked row shows its selection mark.
            val selected = rows<CategoryViewHolder, String>(categories()) { if (it.binding.selectedView.visibility == View.VISIBLE) it.name() else null }
            assertEquals(listOf(name), selected)
            // Back closes the reopened list, so the next pick starts from the main screen.
            activity.onBackPressed()
            AppHost.settle(500)
        }

        pick("Sport", emptyList()) // no motivations ship for the default categories
        // With an empty category the main screen shows its no-motivations layout instead of pages.
        assertEquals(View.VISIBLE, activity.binding.layNoMotivations.visibility)
        // The two own motivations, sorted: "Call a friend today" before "Drink water first".
        pick("My motivations", listOf("Call a friend today", "Drink water first"))

        // Work is locked without premium, and no offers are stored: the offers-not-loaded dialog.
        pickRow("Work")
        AppHost.settle { activity.supportFragmentManager.findFragmentByTag("PremiumOffersNotLoadedDialog") != null }
        // The categories list stays open under the dialog, and the selection is still My
        // motivations from the previous pick.
        assertTrue(activity.navigator.isFragmentAdded("CategoriesFragment"))
        assertTrue(prefs.getSelectedCategory() is DisplayCategory.MyMotivationsDisplayCategory)
    }

    @Test
    fun customMixIsCreatedFilledRenamedAndDeleted() {
        val activity = mainScreen()
        // Reads the stored custom mixes on IO on each call, so settle can poll it.
        fun stored() = runBlocking(Dispatchers.IO) { data.customCategoryDao.getAll() }
        AppHost.click(activity.binding.btnChangeCategory)
        AppHost.click(activity.open<BaseFragment<*, *>>("CategoriesFragment").views<FragmentCategoriesBinding>().btnOwnMix)
        AppHost.click(activity.open<BaseFragment<*, *>>("CustomCategoryFragment").views<FragmentCustomCategoryListBinding>().btnAddNewMix)
        val create = activity.open<DialogFragment>("AddNewCategoryDialog")
        // Typing a name and clicking create stores one mix under that name and opens its edit
        // screen.
        create.text(R.id.etCategoryName).setText("Mornings")
        AppHost.click(create.view(R.id.btnCreate))
        AppHost.settle { stored().size == 1 }
        assertEquals(listOf("Mornings"), stored().map { it.name })

        val edit = activity.open<BaseFragment<*, *>>("EditCategoryFragment").views<FragmentEditCustomCategoryBinding>()
        AppHost.settle { edit.tvHeader.text.toString() == "Mornings" }
        // This list's holder type is the one from app.categories.ui, not the categories screen's.
        listOf("Sport", "Work").forEach { name ->
            clickRow<app.categories.ui.CategoryViewHolder>(edit.rvCategories, name, { it.binding.tvCategoryName.text.toString() }, { it.binding.main })
        }
        AppHost.settle { stored().single().categories.size == 2 }
        // Ids come back in the order the rows were clicked: Sport 5, then Work 7.
        assertEquals(listOf(5, 7), stored().single().categories.map { it.id }) // Sport, Work

        fun menu(item: Int) {
            AppHost.click(edit.btnCategoryOptions)
            // The options open in a popup window, so the item is found in the application's latest
            // popup rather than in the fragment.
            AppHost.click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item)!!)
        }
        menu(R.id.btnEdit)
        val rename = activity.open<DialogFragment>("EditCategoryNameDialog")
        val name = rename.text(R.id.etCategoryName)
        assertEquals("Mornings", name.text.toString())
        // Three spaces count as blank, so Save must keep the old name stored.
        name.setText("   ")
        AppHost.click(rename.view(R.id.btnSave))
        AppHost.settle(500)
        assertTrue("a blank name leaves the dialog open", rename.isAdded)
        assertEquals(listOf("Mornings"), stored().map { it.name })
        name.setText("Early mix")
        AppHost.click(rename.view(R.id.btnSave))
        // Waits for both the new name in the store and the dialog's dismissal, since either may
        // come first.
        AppHost.settle { stored().single().name == "Early mix" && !rename.isAdded }
        assertEquals(listOf("Early mix"), stored().map { it.name })
        assertFalse(rename.isAdded)

        menu(R.id.btnDelete)
        val delete = activity.open<DialogFragment>("DeleteCategoryDialog")
        AppHost.click(delete.view(R.id.btnDelete))
        // Deleting removes the mix from the store and closes its edit screen.
        AppHost.settle { stored().isEmpty() }
        assertEquals(emptyList<Any>(), stored())
        assertFalse(activity.navigator.isFragmentAdded("EditCategoryFragment"))
    }

    @Test
    fun favouritesListShowsTheHeartedMotivations_andItsDialogRemovesOne() {
        // Selected before the activity is built, so it opens on My motivations.
        prefs.setSelectedCategory(DisplayCategory.MyMotivationsDisplayCategory())
        val activity = mainScreen()
        val favourites = koin.get<FavoriteMotivationsDatabase>().favoriteMotivationsDao()
        fun stored() = runBlocking(Dispatchers.IO) { favourites.getAll().size }
        // Reloads the own motivations into the pager, so it holds both pages before they are
        // hearted.
        runBlocking(Dispatchers.IO) { data.reloadCategoryMotivations(DisplayCategory.MyMotivationsDisplayCategory()) }
        AppHost.settle { activity.pagerAdapter.itemCount == 2 }
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which gives the
        // page view holders.
        val pages = activity.binding.vpMotivations.getChildAt(0) as RecyclerView
        (0..1).forEach { page ->
            activity.binding.vpMotivations.setCurrentItem(page, false)
            AppHost.settle { pages.findViewHolderForAdapterPosition(page) != null }
            AppHost.click((pages.findViewHolderForAdapterPosition(page) as MotivationViewHolder).binding.btnFavorites)
            // Waits for the count to reach page + 1, so each heart click is seen to add one
            // favourite.
            AppHost.settle { stored() == page + 1 }
        }
        assertEquals(2, stored())

        AppHost.click(activity.binding.btnOpenSettings)
        AppHost.click(activity.open<BaseFragment<*, *>>("MenuFragment").views<FragmentMenuBinding>().btnOpenFavorites)
        val list = activity.open<BaseFragment<*, *>>("FavoritesFragment").views<FragmentFavoritesBinding>().rvMotivations
        AppHost.settle { list.adapter!!.itemCount == 2 }
        // Collected and compared sorted, since the favourites list order is not asserted.
        val texts = rows<FavoriteViewHolder, String>(list) { it.binding.tvMotivationText.text.toString() }
        assertEquals(listOf("Call a friend today", "Drink water first"), texts.sorted())

        clickRow<FavoriteViewHolder>(list, texts.first(), { it.binding.tvMotivationText.text.toString() }, { it.binding.btnRemoveFromFavorite })
        // The removal confirmation is shown under the same tag as the category delete dialog.
        val dialog = activity.open<DialogFragment>("DeleteCategoryDialog")
        AppHost.click(dialog.view(R.id.btnDelete))
        AppHost.settle { stored() == 1 && list.adapter!!.itemCount == 1 }
        assertEquals(1, stored())
        // The first listed row is removed; the rest keep their order.
        assertEquals(texts.drop(1), rows<FavoriteViewHolder, String>(list) { it.binding.tvMotivationText.text.toString() })
        assertNull(activity.supportFragmentManager.findFragmentByTag("DeleteCategoryDialog"))
    }
}
