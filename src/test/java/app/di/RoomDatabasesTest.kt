/*
 * Opens each Room database of the app through its Koin provider in a throwaway Koin application
 * and runs its DAOs against the generated implementation. build() registers the provider as a
 * single definition, fetches the database and records it, so close() shuts every one after each
 * test. DAO calls go through io, which blocks on Dispatchers.IO, and LiveData queries go through
 * await, which observes while pumping the main looper until a matching value arrives. Each test
 * writes rows, reads them back and checks updates, replacements and deletes.
 */
package app.di

import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.RoomDatabase
import app.motivation.db.FavoriteMotivation
import app.motivation.db.RawMotivationEntity
import app.motivation2.MyMotivation
import category.dao.CustomCategoryEntity
import com.android.billingclient.api.SkuDetails
import com.kk.grow.motivation.billing.db.SkuDatabase
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import com.kk.grow.motivation.motivations.display_data.custom_category.CustomCategoryDatabase
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase
import com.kk.grow.motivation.motivations.display_data.history_motivations.HistoryMotivationsDatabase
import com.kk.grow.motivation.motivations.display_data.my_motivations.MyMotivationsDatabase
import com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndexDatabase
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoriesDatabase
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoryEntity
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation.RawMotivationsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import motivation.SelectedCategoryMotivationIndex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each Room database, built by its Koin provider as the app builds it, through its real _Impl. */
@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {
    /**
     * Every database build() opens is kept here, so none stays open past its test.
     */
    private val opened = mutableListOf<RoomDatabase>()

    @After
    fun close() = opened.forEach { it.close() }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : RoomDatabase> build(provider: Any): T = koinApplication {
        androidContext(RuntimeEnvironment.getApplication())
        // The provider comes in as Any and is cast unchecked to a definition of T; a provider of
        // another type fails only when get builds it.
        modules(module { single(definition = provider as Definition<T>) })
    }.koin.get<T>().also { opened += it }

    /** DAO calls run off the main thread, as the app makes them. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Observes on the main looper until the value meets [until]. */
    private fun <T> LiveData<T>.await(until: (T) -> Boolean): T {
        val values = mutableListOf<T>()
        val observer = Observer<T> { values += it }
        observeForever(observer)
        try {
            // Up to 500 rounds: each runs queued main-looper work, checks the newest value and
            // sleeps 10 ms, giving Room's background query at least about 5 seconds.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                // This return leaves await itself, not just the round, since repeat and let are
                // inline.
                values.lastOrNull()?.let { if (until(it)) return it }
                Thread.sleep(10)
            }
            // Reached only if no value matched; the message shows the last value seen, or null if
            // none came.
            throw AssertionError("no matching value; last: ${values.lastOrNull()}")
        } finally {
            // Removed on every exit, a match or a timeout, so no observer outlives the call.
            removeObserver(observer)
        }
    }

    private fun sku(id: String, price: String) = SkuDetails("""{"productId":"$id","type":"subs","price":"$price"}""")

    @Test
    fun skuDetailsAreSavedOncePerSkuAndUpdated() {
        val store = build<SkuDatabase>(SkuDatabaseProvider.INSTANCE).skuDao()
        io { store.saveDetails(sku("grow_premium_annual", "$1")); store.saveDetails(sku("grow_premium_monthly", "$2")) }
        // Saving the annual SKU again replaces its row: the price goes from $1 to $3 and the row
        // count stays at 2.
        io { store.saveDetails(sku("grow_premium_annual", "$3")) }

        assertEquals("$3", io { store.findBySku("grow_premium_annual") }.toSkuDetails().price)
        val rows = store.observeAll().await { it.size == 2 }
        assertEquals(setOf("grow_premium_annual", "grow_premium_monthly"), rows.map { it.sku }.toSet())
    }

    @Test
    fun customCategoriesAreInsertedRenamedRefilledAndDeleted() {
        val dao = build<CustomCategoryDatabase>(CustomCategoryDatabaseProvider.INSTANCE).customCategoryDao()
        val general = DisplayCategory.DefaultDisplayCategory("general", 1)
        // insert returns the row id as a Long; it is narrowed once and used for every lookup
        // below.
        val id = io { dao.insert(CustomCategoryEntity(0, "Mix", Color.RED, arrayListOf(general))) }.toInt()

        io { dao.updateName(id, "Morning") }
        // The list of display categories, including a favourites one, must round-trip through the
        // store unchanged.
        io { dao.updateCategories(listOf(general, DisplayCategory.FavoritesDisplayCategory()), id) }
        val entity = dao.observeById(id).await { it?.name == "Morning" }!!
        assertEquals(listOf(general, DisplayCategory.FavoritesDisplayCategory()), entity.categories)
        // The row id comes back both as the display category's id and as categoryId from getAll.
        assertEquals(id, entity.toDisplayCategory().id)
        assertEquals(listOf(id), io { dao.getAll() }.map { it.categoryId })

        io { dao.deleteById(id) }
        assertTrue(dao.observeAll().await { it.isEmpty() }.isEmpty())
    }

    @Test
    fun favouritesAreFoundAndDeletedByIdTogetherWithTheCustomFlag() {
        val dao = build<FavoriteMotivationsDatabase>(FavoriteMotivationsDatabaseProvider.INSTANCE).favoriteMotivationsDao()
        // Two rows for motivation 5 that differ only in the custom flag; deleting with true must
        // leave the other.
        io { dao.insert(FavoriteMotivation(null, 5, false)); dao.insert(FavoriteMotivation(null, 5, true)) }
        assertEquals(2, dao.observeAll().await { it.size == 2 }.size)

        io { dao.deleteById(5, true) }
        val left = io { dao.getAll() }
        assertEquals(listOf(5 to false), left.map { it.motivationId to it.isCustom })
    }

    @Test
    fun historyDatabaseOpensWithItsTable() {
        val db = build<HistoryMotivationsDatabase>(HistoryDatabaseProvider.INSTANCE)
        // No DAO is used here: raw SQL on the open helper shows that the table and its
        // motivation_id column exist.
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO history_motivations_table (motivation_id) VALUES (7)")
        sql.query("SELECT motivation_id FROM history_motivations_table").use { assertTrue(it.moveToFirst()); assertEquals(7, it.getInt(0)) }
    }

    @Test
    fun ownMotivationsAreInsertedEditedAndDeleted() {
        val dao = build<MyMotivationsDatabase>(MyMotivationsDatabaseProvider.INSTANCE).myMotivationsDao()
        io { dao.insert(MyMotivation(null, "first", false)); dao.insert(MyMotivation(null, "second", false)) }
        // getAll lists the newest row first, so "second" comes first.
        val newest = io { dao.getAll() }.first()
        assertEquals("second", newest.motivationText)

        io { dao.updateText(newest.id!!, "edited") }
        assertEquals("edited", io { dao.getById(newest.id!!) }.motivationText)
        io { dao.deleteById(newest.id!!) }
        // After the newest is edited and deleted, only "first" is left in the live list.
        assertEquals(listOf("first"), dao.getAllLiveData().await { it.size == 1 }.map { it.motivationText })
    }

    @Test
    fun selectedIndicesAreReplacedInOneTransaction() {
        val dao = build<SelectedCategoryMotivationIndexDatabase>(SelectedCategoryIndexDatabaseProvider.INSTANCE).selectedCategoryMotivationIndexDao()
        io { dao.insertNewIndices(listOf(SelectedCategoryMotivationIndex(0, 1, false), SelectedCategoryMotivationIndex(0, 2, true))) }
        assertEquals(2, io { dao.getCount() })

        // The transactional call drops both earlier rows and leaves only its own: motivation 9,
        // custom.
        io { dao.insertNewIndicesDeleteOldTransaction(listOf(SelectedCategoryMotivationIndex(0, 9, true))) }
        assertEquals(listOf(9 to true), io { dao.getAllIndices() }.map { it.motivationId to it.isCustom })
        // A row with a stored id replaces it (the dao's REPLACE strategy).
        io { dao.insertNewIndices(listOf(SelectedCategoryMotivationIndex(dao.getAllIndices()[0].id, 4, false))) }
        assertEquals(listOf(4 to false), io { dao.getAllIndices() }.map { it.motivationId to it.isCustom })
        io { dao.deleteAll() }
        // After deleteAll the live index list must come back empty.
        assertTrue(dao.getIndexLiveData().await { it.isEmpty() }.isEmpty())
    }

    @Test
    fun preloadedCategoriesHideIgnoredRowsAndAreWiped() {
        val dao = build<RawCategoriesDatabase>(PreloadedCategoriesDatabaseProvider.INSTANCE).categoryDao()
        // The three rows differ in their last field: null, false and true.
        io { dao.insertAll(listOf(RawCategoryEntity(0, "a", 1, 1, null), RawCategoryEntity(0, "b", 2, 2, false), RawCategoryEntity(0, "c", 3, 3, true))) }

        // The rows with null or false come back and count agrees; the one with true is left out of
        // both.
        assertEquals(listOf(1, 2), io { dao.getAll() }.map { it.id })
        assertEquals(2, io { dao.count() })
        io { dao.deleteAll() }
        assertEquals(0, io { dao.count() })
    }

    @Test
    fun preloadedMotivationsKeepTheirCategoryIdsAndAreWiped() {
        val dao = build<RawMotivationsDatabase>(PreloadedMotivationsDatabaseProvider.INSTANCE).motivationDao()
        io { dao.insertAll(listOf(RawMotivationEntity(0, 10, "en", null, "ru", "ru f", listOf(1, 3)), RawMotivationEntity(0, 11, "en2", null, "ru2", null, listOf()))) }

        val found = io { dao.getById(10) }
        // The list of category ids and the ruFemale text round-trip through the store.
        assertEquals(listOf(1, 3), found.categoriesIds)
        assertEquals("ru f", found.ruFemale)
        assertEquals(2, io { dao.getAll() }.size)
        io { dao.deleteAll() }
        assertEquals(0, io { dao.count() })
        // After the wipe a lookup finds nothing and returns null.
        assertNull(io { dao.getById(10) })
    }
}
