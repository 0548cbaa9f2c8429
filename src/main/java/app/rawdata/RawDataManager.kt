/*
 * Loads the motivation and category tables from decrypted bundled data, then draws a set of
 * motivation ids and stores them in preferences. It also serves display models read back from both
 * DAOs. Work starts in init on the IO dispatcher. After a reload, or when the stored version and
 * row counts already match, it calls preloadMotivations, which draws only while no general
 * category ids are stored. Every draw goes through addUniqueMotivationId, which adds to one id
 * list shared by all categories.
 */
package app.rawdata

import app.category.db.PreloadedCategoryDao
import app.displaydata.DisplayMotivation
import app.motivation.db.MotivationDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import com.kk.grow.motivation.motivations.raw_data.json.JsonMotivationData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import decryption.Decryptor
import preferences.AppPrefs
import kotlin.coroutines.CoroutineContext

class RawDataManager(
    private val decryptor: Decryptor,
    private val prefs: AppPrefs,
    private val motivationDB : MotivationDao,
    private val categoryDB: PreloadedCategoryDao
) : CoroutineScope {

    /**
     * Runs on the main dispatcher with categoriesJob as parent, so the init launch becomes a child
     * of that job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + categoriesJob
    private var categoriesJob: Job = Job()
    private var generalCategoryJob: Job = Job()

    init {
        synchronized(this) {
            launch(Dispatchers.IO) {
                // Skip reloading when the databases already hold the full preloaded set
                if(prefs.getPreloadedDbVersion()==1 && motivationDB.count()==839 && categoryDB.count()==13) {
                    preloadMotivations()
                    return@launch
                }
                // Both tables are cleared first so the inserts below start from empty tables.
                motivationDB.deleteAll()
                categoryDB.deleteAll()

                 val json = try {
                     decryptor.readCategoriesData()?.let{ categories ->
                         val data = decryptor.fileStore.find("m.jpg")?.let {
                             decryptor.decrypt(it, categories.value + decryptor.context.packageName)
                         } ?: ""
                         decryptor.json.adapter(JsonMotivationData::class.java).fromJson(data) as JsonMotivationData
                     }
                }catch (e : Exception){
                     e.printStackTrace()
                     null
                }

                motivationDB.insertAll(json?.mapToEntities() ?: arrayListOf())
                // Category data is read again on its own, so categories still load when the
                // motivation parsing failed.
                val jsonCategory = decryptor.readCategoriesData()
                categoryDB.insertAll(jsonCategory?.mapToEntities() ?: arrayListOf())

                // This comes after both inserts, so a later start sees version 1 only once loading
                // has run to this point.
                prefs.markPreloadedDbVersion()
                preloadMotivations()
            }
        }
    }

    private suspend fun preloadMotivations() {
        // Stored ids mean the draw already happened, so it runs at most once.
        if(prefs.getGeneralCategoryIds().isNotEmpty()) return
        val ids = arrayListOf<Int>()
        val categories : List<DisplayCategory.DefaultDisplayCategory> = getCategories()
        val motivations = getMotivations()
        // With no motivations loaded (none ships) there is nothing to draw from.
        if (motivations.isEmpty()) return
        // General and grow-selection categories are skipped. A motivation belongs to a category
        // when its categoriesIds holds that category's id.
        categories.filter { !it.isGeneralCategory() && !it.isGrowSelection()  }.forEach { category ->
            val categoryMotivations = arrayListOf<DisplayMotivation>().apply {
                motivations.forEach { motivation ->
                    if(motivation.categoriesIds.contains(category.id)){
                        add(motivation)
                    }
                }
            }
            // A category with no motivations has nothing to draw.
            if (categoryMotivations.isEmpty()) return@forEach
            // Twenty draws go into the shared ids list. A category with 5 motivations adds at most
            // 5 ids, and fewer if some were already drawn for an earlier category.
            repeat(20){
               addUniqueMotivationId(categoryMotivations.random().id,ids,category,categoryMotivations)
            }
        }
        prefs.setGeneralCategoryIds(ids)
    }

    /**
     * Each retry picks at random again, so retries grow as more of the category's ids are taken.
     */
    fun addUniqueMotivationId(id : Int,drawnIds : ArrayList<Int>, category : DisplayCategory, categoryMotivations : ArrayList<DisplayMotivation>){
            // Once every id of the category is drawn, no new one can be found.
            if (categoryMotivations.all { drawnIds.contains(it.id) }) return
            if(drawnIds.contains(id)){
                // Draws again until it finds an id not yet in drawnIds.
                addUniqueMotivationId(categoryMotivations.random().id,drawnIds,category, categoryMotivations)
            }else{
                drawnIds.add(id)
            }
    }

    suspend fun getCategories() : List<DisplayCategory.DefaultDisplayCategory> {
        return categoryDB.getAll().map { DisplayCategory.DefaultDisplayCategory(it.name,it.id) }
    }

    suspend fun getGeneralCategory(): DisplayCategory.DefaultDisplayCategory {
        // Falls back to a newly created general category when no stored one is marked general.
        return getCategories().find { it.isGeneralCategory() } ?: DisplayCategory.DefaultDisplayCategory.createGeneralCategory()
    }

    suspend fun getMotivationById(id: Int): DisplayMotivation? {
        return motivationDB.getById(id)?.toMotivation()
    }

    suspend fun getMotivations(): List<DisplayMotivation> {
        return motivationDB.getAll().map { it.toMotivation() }
    }
}
