/*
 * Builds RawDataManager over named Room databases and a fresh AppPreferences. It waits on the
 * children of the manager's job, so the start-up load is finished before any assertion.
 * earlierLoad seeds the rows, version flag and drawn ids of a previous run. The tests then show
 * which starts keep the stored data, which reload from the assets, and how the general category
 * ids are drawn.
 */
package app.rawdata

import android.content.Context
import androidx.room.Room
import app.motivation.db.RawMotivationEntity
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoriesDatabase
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoryEntity
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation.RawMotivationsDatabase
import decryption.Decryptor
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences

/** The preloaded-data import that runs at every start of the app. */
@RunWith(RobolectricTestRunner::class)
class RawDataManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Both databases are opened by name and closed after every test in closeDatabases.
     */
    private val categoriesDb = Room.databaseBuilder(context, RawCategoriesDatabase::class.java, "preloaded-categories-db").build()
    private val motivationsDb = Room.databaseBuilder(context, RawMotivationsDatabase::class.java, "preloaded-motivations-db").build()
    private val prefs = AppPreferences(context, context.getSharedPreferences("prefs", Context.MODE_PRIVATE))

    @After
    fun closeDatabases() {
        categoriesDb.close()
        motivationsDb.close()
    }

    /** Starts the manager as the app's module builds it and waits for its start-up load. */
    private fun start(): RawDataManager = runBlocking {
        val manager = RawDataManager(Decryptor(context), prefs, motivationsDb.motivationDao(), categoriesDb.categoryDao())
        // Joining the job's current children waits for the load launched when the manager was
        // built, without cancelling the manager's own job.
        manager.coroutineContext.job.children.toList().joinAll()
        manager
    }

    /**
     * A finished earlier load: the flag, [motivations] rows (in the categories [categoryOf] gives)
     * and 13 visible category rows; with [drawn], the ids drawn from them too.
     */
    private fun earlierLoad(motivations: Int, drawn: Boolean = true, categoryOf: (Int) -> Int = { 1 }) = runBlocking {
        // Motivation n is stored with text mn and the single category categoryOf(n). The
        // categories get 101 to 113 in their third field, which the later assertions read back as
        // ids.
        motivationsDb.motivationDao().insertAll((1..motivations).map { RawMotivationEntity(0, it, "m$it", null, "m$it", null, listOf(categoryOf(it))) })
        categoriesDb.categoryDao().insertAll((1..13).map { RawCategoryEntity(0, "c$it", 100 + it, it, null) })
        prefs.markPreloadedDbVersion()
        if (drawn) prefs.setGeneralCategoryIds(arrayListOf(1))
    }

    @Test
    fun firstStartLoadsTheCategoriesAssetAndNoMotivations() = runBlocking {
        val manager = start()

        // A failure in the start-up load would have cancelled the manager's job.
        assertTrue(manager.coroutineContext.job.isActive)
        val categories = manager.getCategories()
        // On a first start, eleven categories come from the asset, the general category has id 1,
        // no motivation rows load, and no ids are drawn.
        assertEquals(11, categories.size)
        assertEquals(1, manager.getGeneralCategory().id)
        assertTrue(categories.any { it.isGrowSelection() })
        assertEquals(0, manager.getMotivations().size)
        assertEquals(1, prefs.getPreloadedDbVersion())
        assertTrue(prefs.getGeneralCategoryIds().isEmpty())
    }

    @Test
    fun laterStartKeepsTheDataWhenTheCountsAreMet() = runBlocking {
        // 839 rows meet the count, while the 838 in laterStartReloadsWhenACountIsShort do not, so
        // the threshold lies between those two numbers.
        earlierLoad(motivations = 839)

        val manager = start()

        assertEquals(839, manager.getMotivations().size)
        assertEquals((101..113).toList(), manager.getCategories().map { it.id }.sorted())
    }

    @Test
    fun drawGivesEachCategoryUpToTwentyIds_aShortOrEmptyOneTheIdsItHas() = runBlocking {
        // Category 101 has five motivations, 102 none, and 103 to 113 plenty each.
        earlierLoad(motivations = 839, drawn = false) { if (it <= 5) 101 else 103 + it % 11 }

        val manager = start()

        assertTrue(manager.coroutineContext.job.isActive)
        val ids = prefs.getGeneralCategoryIds()
        // Category 101 gives all 5 of its ids and 102 gives none. Each of 103 to 113 holds about
        // 75 of motivations 6 to 839, and each is capped at 20, so the total is 5 + 11 × 20 = 225.
        assertEquals(5 + 11 * 20, ids.size)
        // No id appears twice, and all five ids of the short category are included.
        assertEquals(ids.size, ids.toSet().size)
        assertTrue(ids.containsAll((1..5).toList()))
    }

    @Test
    fun laterStartReloadsWhenACountIsShort() = runBlocking {
        earlierLoad(motivations = 838)

        val manager = start()

        assertEquals(0, manager.getMotivations().size)
        // A short count replaces the stored categories with the asset's ids 1 to 11 and leaves no
        // motivations.
        assertEquals((1..11).toList(), manager.getCategories().map { it.id }.sorted())
    }
}
