/*
 * Keeps the app's category lists and the motivations of the selected category in LiveData. It
 * rebuilds them from built-in raw data, the user's own motivations, custom categories and the
 * favorites table. Most mutating methods write through a DAO, post fresh category lists and, when
 * the shown category is affected, either reorder it through reloadCategoryMotivations, which
 * stores a new list of index rows, or rebuild it through loadMotivationsForCurrentCategory, which
 * sorts by the stored index rows and posts the result. Ordering across lists rests on one integer
 * key per motivation, so built-in and own motivations with equal ids stay apart.
 */
package app.displaydata

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.categories.CategoriesDataEvent
import app.categories.CategorySource
import app.motivation.ui.ObservableFlagLiveData as SingleLiveEvent
import app.motivation.db.FavoriteMotivation
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.dao.FavoriteMotivationsDao
import motivation.SelectedCategoryMotivationIndex
import motivation.SelectedCategoryMotivationIndexDao
import app.motivation2.MotivationDao
import app.motivation2.MyMotivation
import app.notify.AlarmScheduler
import preferences.AppPrefs
import app.rawdata.RawDataManager
import category.dao.CategoryDao
import category.dao.CustomCategoryEntity
import com.kk.grow.motivation.R
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/**
 * Construction has side effects: it wires LiveData sources to the DAOs and resets alarms, so each
 * new instance repeats both. The manager is its own CoroutineScope, and work it launches lives
 * until scopeJob is cancelled.
 */
class DisplayDataManager(
    private val context: Context,
    val prefs: AppPrefs,
    private val rawDataManager: RawDataManager,
    private val selectedMotivationsIndicesDao: SelectedCategoryMotivationIndexDao,
    private val customCategoryDB: CategoryDao,
    private val favoriteMotivationsDB: FavoriteMotivationsDao,
    private val myMotivationsDB: MotivationDao,
    growAlarmManager: AlarmScheduler,
    ) : CoroutineScope {

    /**
     * Parent job of every coroutine launched by this scope.
     */
    private var scopeJob: Job = Job()
    /**
     * Handle of the latest list rebuild; replaced on each call so an older rebuild can be
     * cancelled before a newer one starts.
     */
    private var loadMotivationsJob: Job = Job()

    /**
     * Coroutines started with this scope's launch run on the main thread under scopeJob, so
     * cancelling that job stops all of them.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + scopeJob

    /**
     * Receives the row id of each newly inserted custom category.
     */
    private val addedCategoryId = SingleLiveEvent<Int>()
    /**
     * Built lazily on Dispatchers.IO once observed; the cast lets later methods post fresh results
     * into the same object observers already hold.
     */
    private val categoriesLiveData = liveData(Dispatchers.IO) {
        emit(getCategoriesData())
    } as MutableLiveData<CategoriesDataEvent>
    /**
     * Same pattern as categoriesLiveData, but filled from getEditCategoriesData, which leaves
     * custom categories out.
     */
    private val editCategoriesLiveData = liveData(Dispatchers.IO) {
        emit(getEditCategoriesData())
    } as MutableLiveData<CategoriesDataEvent>
    private val favoriteMotivationsLiveData = MediatorLiveData<ArrayList<DisplayMotivation>>()
    private val hasCustomCategoryLiveData = SingleLiveEvent<Boolean>()
    /**
     * Pair of the saved current position and the ordered motivations of the current category.
     */
    private val selectedMotivationsLiveData = MediatorLiveData<Pair<Int,ArrayList<DisplayMotivation>>>()
    private val customCategoriesLiveData = MediatorLiveData<List<CustomCategoryEntity>>()
    private val myMotivationsLiveData: LiveData<List<MyMotivation>> = myMotivationsDB.getAllLiveData()

    // The names callers read these by.
    @JvmField val displayMotivations: MediatorLiveData<ArrayList<DisplayMotivation>> = favoriteMotivationsLiveData
    /**
     * The same objects as the private fields, so a post to either name reaches the same observers.
     */
    @JvmField val categoryEvents: MutableLiveData<CategoriesDataEvent> = categoriesLiveData
    @JvmField val categoriesData: MutableLiveData<CategoriesDataEvent> = editCategoriesLiveData
    @JvmField val customCategoryDao: CategoryDao = customCategoryDB
    val customCategories: LiveData<List<CustomCategoryEntity>> get() = customCategoriesLiveData
    val categoryAdded: LiveData<Int> get() = addedCategoryId
    val myMotivations: LiveData<List<MyMotivation>> get() = myMotivationsLiveData
    val selectedMotivations: LiveData<Pair<Int, ArrayList<DisplayMotivation>>> get() = selectedMotivationsLiveData

    init {
        // Each emitted favorites list is handed to a new CategoryObserver built with this manager
        // and 0. The index source below uses 1.
        favoriteMotivationsLiveData.addSource(favoriteMotivationsDB.observeAll()) {
            CategoryObserver(this, 0).onChanged(it)
        }

        // Fires when the stored order of the current category's motivations changes.
        selectedMotivationsLiveData.addSource(selectedMotivationsIndicesDao.getIndexLiveData()) {
            CategoryObserver(this, 1).onChanged(it)
        }

        selectedMotivationsLiveData.addSource(favoriteMotivationsDB.observeAll()) {
            // A favourite added or removed changes the flags of the shown motivations.
            launch(Dispatchers.IO) { loadMotivationsForCurrentCategory(selectedMotivationsIndicesDao.getAllIndices()) }
        }

        // Mirrors the custom category table unchanged.
        customCategoriesLiveData.addSource(customCategoryDB.observeAll()) {
            customCategoriesLiveData.value = it
        }

        // Runs once per constructed manager.
        growAlarmManager.resetAlarms()
    }

    /**
     * Example of the offset: a built-in motivation with id 5 keys as 5, and an own motivation with
     * id 5 keys as 1000005.
     */
    companion object {
        // Added to the id of a custom motivation so that it never collides with a built-in motivation id.
        private const val customMotivationIdStartAt = 1000000

        /**
         * Orders motivations by the position their key holds in the map. A motivation missing from
         * the map yields null, and compareValues puts null before any number, so unlisted
         * motivations come first.
         */
        private class SortBySelectionOrder(private val map: Map<Int, Int>, private val manager: DisplayDataManager) : Comparator<DisplayMotivation> {
            override fun compare(o1: DisplayMotivation?, o2: DisplayMotivation?): Int {
                return compareValues(map[manager.sortKeyOf(o1!!)], map[manager.sortKeyOf(o2!!)])
            }
        }

        /**
         * Same rule as SortBySelectionOrder; used for favorites, whose map holds positions in the
         * favorites table.
         */
        private class SortByCategoryIndexAsc(private val map: Map<Int, Int>, private val manager: DisplayDataManager) : Comparator<DisplayMotivation> {
            override fun compare(o1: DisplayMotivation?, o2: DisplayMotivation?): Int {
                return compareValues(map[manager.sortKeyOf(o1!!)], map[manager.sortKeyOf(o2!!)])
            }
        }

        /**
         * Same rule again; used when the visible list is rebuilt from the stored index rows.
         */
        private class LoadMotivationsComparator(
            private val map: Map<Int, Int>,
            private val manager: DisplayDataManager
            ) : Comparator<DisplayMotivation> {

            override fun compare(o1: DisplayMotivation?, o2: DisplayMotivation?): Int {
                return compareValues(map[manager.sortKeyOf(o1!!)], map[manager.sortKeyOf(o2!!)])
            }

        }
    }

    /**
     * Must match the key built inline in getFavoriteMotivations, getNextNotificationMotivation and
     * loadMotivationsForCurrentCategory, or the comparators find no positions.
     */
    private fun sortKeyOf(motivation: DisplayMotivation): Int {
        return motivation.id + if (motivation.isCustom) customMotivationIdStartAt else 0
    }

    /**
     * Picks a random color from the array resource when it exists, otherwise black. It inserts the
     * new category with no included categories, then posts the refreshed list and the new id.
     */
    suspend fun addCustomCategory(name: String): Int {

        val includedCategories = arrayListOf<DisplayCategory>()
        val identifier = context.resources
            .getIdentifier("mdcolor_600", "array", context.applicationContext.packageName)
        val color =
            if (identifier != 0) {
                with(context.resources.obtainTypedArray(identifier)) {
                    // Math.random() is below 1, so the index stays in 0 until length().
                    val color = getColor((Math.random() * length()).toInt(), Color.BLACK)
                    recycle()
                    color
                }
            } else Color.BLACK
        // The DAO returns the new row id as a Long; it is narrowed to Int for callers and for
        // categoryAdded.
        val id = customCategoryDB.insert(
            CustomCategoryEntity(
                0,
                name,
                color,
                includedCategories
            )
        ).toInt()
        categoriesLiveData.postValue(getCategoriesData())
        addedCategoryId.postValue(id)
        return id
    }

    /**
     * The visible list is reshuffled only when the current category shows own motivations,
     * directly or through a custom category for which motivationCategoryIncluded() is true.
     */
    suspend fun addMyMotivation(text: String) {
        myMotivationsDB.insert(MyMotivation(null, text, false))
        categoriesLiveData.postValue(getCategoriesData())
        editCategoriesLiveData.postValue(getEditCategoriesData())
        val currentCategory = prefs.getCurrentCategory()
        if (currentCategory != null && currentCategory is DisplayCategory.MyMotivationsDisplayCategory) {
            reloadCategoryMotivations(prefs.getCurrentCategory())
        } else if (currentCategory is DisplayCategory.CustomDisplayCategory && currentCategory.motivationCategoryIncluded()) {
            reloadCategoryMotivations(prefs.getCurrentCategory())
        }
    }

    /**
     * Toggles membership by category id: an included category is removed, an absent one is
     * appended. A null entity returns before any write.
     */
    suspend fun addOrRemoveCategoryFromCustomCategory(customCategoryEntity: CustomCategoryEntity?, category: DisplayCategory) {
        customCategoryEntity ?: return
        val indexInCustomCategory = customCategoryEntity.categories.indexOfFirst { it.getId() == category.getId() }
        if (indexInCustomCategory > -1) {
            (customCategoryEntity.categories as ArrayList).removeAt(indexInCustomCategory)
        } else {
            (customCategoryEntity.categories as ArrayList).add(category)
        }
        customCategoryDB.updateCategories(customCategoryEntity.categories, customCategoryEntity.categoryId)
        categoriesLiveData.postValue(getCategoriesData())
        val currentDisplayCategory = prefs.getCurrentCategory()
        // The visible list is rebuilt only when the current custom category is the one just
        // edited, as judged by isCategorySelected.
        if (currentDisplayCategory is DisplayCategory.CustomDisplayCategory && currentDisplayCategory.isCategorySelected(customCategoryEntity.toDisplayCategory())) {
            reloadCategoryMotivations(customCategoryEntity.toDisplayCategory())
        }
    }

    /**
     * Removes the favorite row for this id and kind. The category lists are reposted only when the
     * table flips between empty and non-empty. Example: removing the last favorite makes
     * wasFavouritesEmpty false and isFavouritesEmpty true, so both lists are posted.
     */
    suspend fun addOrRemoveFromFavorites(id: Int, isCustom: Boolean) {
        val wasFavouritesEmpty = favoriteMotivationsDB.getAll().isEmpty()

        favoriteMotivationsDB.deleteById(id, isCustom)

        val isFavouritesEmpty = favoriteMotivationsDB.getAll().isEmpty()

        if (wasFavouritesEmpty == isFavouritesEmpty) {
            return
        } else {
            categoriesLiveData.postValue(getCategoriesData())
            editCategoriesLiveData.postValue(getEditCategoriesData())
        }

    }

    /**
     * Toggles using the flag on the passed motivation: a favorite is deleted by id and kind, a
     * non-favorite is inserted. Category lists are reposted only on an empty/non-empty flip, as in
     * the overload above.
     */
    suspend fun addOrRemoveFromFavorites(motivation: DisplayMotivation) {
        val wasFavouritesEmpty = favoriteMotivationsDB.getAll().isEmpty()

        if (motivation.isFavorite) {
            favoriteMotivationsDB.deleteById(motivation.id, motivation.isCustom)
        } else {
            favoriteMotivationsDB.insert(FavoriteMotivation(null, motivation.id, motivation.isCustom))
        }
        val isFavouritesEmpty = favoriteMotivationsDB.getAll().isEmpty()
        if (wasFavouritesEmpty == isFavouritesEmpty) {
            return
        } else {
            categoriesLiveData.postValue(getCategoriesData())
            editCategoriesLiveData.postValue(getEditCategoriesData())
        }
    }

    /**
     * Resulting order: user header, My motivations, Favorites, each custom category, default
     * header, then the built-in categories from raw data.
     */
    suspend fun getCategoriesData(): CategoriesDataEvent {
        val categories = arrayListOf<DisplayCategory>()
        val defaultCategories = rawDataManager.getCategories()
        categories.add(DisplayCategory.MyMotivationsDisplayCategory())
        categories.add(DisplayCategory.FavoritesDisplayCategory())
        val customCategories = customCategoryDB.getAll()
        // Descriptions are filled in before mapping, so each custom display category carries the
        // text listing its included categories.
        customCategories.forEach {
            it.description = getCustomCategoryDescription(it)
        }
        categories.addAll(customCategories.map { it.toDisplayCategory() })
        val hasCustomCategories = categories.isNotEmpty()
        if (hasCustomCategories) {
            categories.add(0, DisplayCategory.CategoryHeader(CategorySource.UserCategories))
            categories.add(DisplayCategory.CategoryHeader(CategorySource.DefaultCategories))
        }
        categories.addAll(defaultCategories)
        return CategoriesDataEvent(categories, hasCustomCategories)
    }

    /**
     * Names follow the order of the edit list, not the order stored in the entity, and are joined
     * with ", ". An empty join yields the empty-list string.
     */
    private suspend fun getCustomCategoryDescription(customCategoryEntity: CustomCategoryEntity): String {
        val includedCategories = customCategoryEntity.categories
        val categoryNames = getEditCategoriesData().categories
            .flatMap { category -> includedCategories.filter { it == category } }
            .map { category -> category.getCategoryDisplayName(context) }
        val categoryNamesText = categoryNames.joinToString()
        return if (categoryNamesText.isBlank()) context.getString(R.string.custom_category_empty_list) else
            context.getString(R.string.custom_category_include_list, categoryNamesText)
    }

    /**
     * Same layout as getCategoriesData without custom categories. It is also the reference list
     * for custom category descriptions.
     */
    suspend fun getEditCategoriesData(): CategoriesDataEvent {
        val categories = arrayListOf<DisplayCategory>()
        categories.add(DisplayCategory.MyMotivationsDisplayCategory())
        categories.add(DisplayCategory.FavoritesDisplayCategory())
        val hasCustomCategories = categories.isNotEmpty()
        if (hasCustomCategories) {
            categories.add(0, DisplayCategory.CategoryHeader(CategorySource.UserCategories))
            categories.add(DisplayCategory.CategoryHeader(CategorySource.DefaultCategories))
        }
        categories.addAll(rawDataManager.getCategories())
        return CategoriesDataEvent(categories, hasCustomCategories)
    }

    /**
     * The map records each favorite's position by key. Motivations from raw data and the own table
     * that match a favorite by id and kind are then sorted by that position. Example: favorites
     * [own 7, built-in 3] give keys 1000007→0 and 3→1, so own motivation 7 comes first.
     */
    suspend fun getFavoriteMotivations(favorites: List<FavoriteMotivation>): ArrayList<DisplayMotivation> {
        val favoritesMap = mutableMapOf<Int,Int>()
        favorites.forEachIndexed { index, favoriteMotivation ->
            favoritesMap[favoriteMotivation.motivationId + (if (favoriteMotivation.isCustom) customMotivationIdStartAt else 0)] = index
        }
        val originMotivations = arrayListOf<DisplayMotivation>()
        originMotivations.addAll(rawDataManager.getMotivations())
        originMotivations.addAll(myMotivationsDB.getAll().map { it.toDomainModel() })
        val favoritesMotivation = arrayListOf<DisplayMotivation>()
        favorites.forEach { favorite ->
            favoritesMotivation.addAll(
                originMotivations.filter { motivation -> motivation.id == favorite.motivationId && motivation.isCustom == favorite.isCustom }
            )
        }
        val filteredAndSortedFavoriteMotivations =
            favoritesMotivation.sortedWith(SortByCategoryIndexAsc(favoritesMap,this)).toCollection(ArrayList())
        return filteredAndSortedFavoriteMotivations
    }

    /**
     * Only the built-in categories, with the flag false.
     */
    suspend fun getInitialCategoriesData(): CategoriesDataEvent {
        val categories = arrayListOf<DisplayCategory>()
        categories.addAll(rawDataManager.getCategories())
        return CategoriesDataEvent(categories, false)
    }

    /**
     * A null category gives an empty list. Own motivations and favorites come back in reverse of
     * their stored order.
     */
    suspend fun getMotivationsForCategory(displayCategory: DisplayCategory?): List<DisplayMotivation> {
        displayCategory ?: return ArrayList()
        if (displayCategory is DisplayCategory.MyMotivationsDisplayCategory) {
            return myMotivationsDB.getAll().asReversed().map { it.toDomainModel() }
        } else if (displayCategory is DisplayCategory.FavoritesDisplayCategory) {
            val favorites = favoriteMotivationsDB.getAll()
            return getFavoriteMotivations(favorites).asReversed().toCollection(ArrayList())
        } else if (displayCategory is DisplayCategory.CustomDisplayCategory) {
            val outputList = arrayListOf<DisplayMotivation>()
            // Recurses into each included category. distinctBy keeps the first motivation for each
            // (id, isCustom) pair, so overlaps between included categories appear once.
            displayCategory.getIncludedCategories().forEach {
                outputList.addAll(getMotivationsForCategory(it))
            }
            return outputList.distinctBy { it.id to it.isCustom }
        } else if (displayCategory is DisplayCategory.DefaultDisplayCategory && displayCategory.isGeneralCategory()) {
            // Follows the order of the ids saved in prefs; an id with no matching built-in
            // motivation is dropped.
            val generalMotivationIds = prefs.getGeneralCategoryMotivationIds()
            val motivations = rawDataManager.getMotivations()
            return generalMotivationIds
                .flatMap { id -> motivations.filter { id == it.id } }
                .toCollection(ArrayList())
        }
        // Any other category: built-in motivations whose category ids contain this category's id,
        // in raw-data order.
        return rawDataManager.getMotivations().filter { it.categoriesIds.contains(displayCategory.id) }
    }

    /**
     * Advances the saved index by one through the current category, ordered as the stored index
     * rows say, and returns the new index with its motivation. It returns null for an empty list
     * or a negative next index.
     */
    suspend fun getNextNotificationMotivation(): Pair<Int, DisplayMotivation>? {
        val selectedIndices = selectedMotivationsIndicesDao.getAllIndices()
        val sortedIndicesMap = mutableMapOf<Int,Int>()
        selectedIndices.forEachIndexed { index, selectedCategoryMotivationIndex ->
            sortedIndicesMap[selectedCategoryMotivationIndex.motivationId + (if (selectedCategoryMotivationIndex.isCustom) customMotivationIdStartAt else 0)] = index
        }
        val currentCategory = prefs.getCurrentCategory()
        val currentMotivations = getMotivationsForCategory(currentCategory)
            .sortedWith(SortBySelectionOrder(sortedIndicesMap, this)).toCollection(ArrayList())
        val nextMotivationIndex = prefs.getSelectedMotivationIndex() + 1
        // Past the end of a non-empty list the selection wraps around to the first motivation.
        val nextMotivation = when {
            // Example with 3 motivations: a stored index of 0 gives 1, which is saved and
            // returned.
            nextMotivationIndex in 0 until currentMotivations.size -> {
                prefs.setSelectedMotivationIndex(nextMotivationIndex)
                prefs.getSelectedMotivationIndex()
            }
            // With 3 motivations this branch is taken only for a negative next index or an empty
            // list. A next index of 3 falls through to the wrap below.
            nextMotivationIndex <= currentMotivations.indices.last || currentMotivations.isEmpty() -> {
                -1
            }
            else -> {
                prefs.setSelectedMotivationIndex(0)
                prefs.getSelectedMotivationIndex()
            }
        }

        return if (nextMotivation < 0) {
            null
        } else {
            nextMotivation to currentMotivations[nextMotivation]
        }
    }

    /**
     * Cancelling the previous job first means only the latest rebuild posts its result. The list
     * is sorted by the passed index rows, each motivation found in the favorites table is flagged,
     * and the result is posted with the saved position.
     */
    fun loadMotivationsForCurrentCategory(selectedCategoryMotivationIndices: List<SelectedCategoryMotivationIndex>, callerTag: String = "") {
        loadMotivationsJob.cancel()
        // Runs on IO because it reads prefs, raw data and several DAOs.
        loadMotivationsJob = launch(Dispatchers.IO) {
            val sortedIndicesMap = mutableMapOf<Int, Int>()
            selectedCategoryMotivationIndices.forEachIndexed { index, selectedCategoryMotivationIndex ->
                sortedIndicesMap[selectedCategoryMotivationIndex.motivationId + (if (selectedCategoryMotivationIndex.isCustom) customMotivationIdStartAt else 0)] =
                    index
            }
            val currentDisplayCategory = prefs.getCurrentCategory()
            val currentMotivations = getMotivationsForCategory(currentDisplayCategory).sortedWith(
                LoadMotivationsComparator(sortedIndicesMap, this@DisplayDataManager)
            ).toCollection(ArrayList())

            val favoriteMotivations = favoriteMotivationsDB.getAll()
            currentMotivations.forEach { motivation ->
                val indexInFavorites = favoriteMotivations.indexOfFirst {
                    it.motivationId == motivation.id && it.isCustom == motivation.isCustom
                }
                if (indexInFavorites > -1) {
                    motivation.isFavorite = true
                }
            }

            val selected = prefs.getCurrentMotivationPosition()
            selectedMotivationsLiveData.postValue(selected to currentMotivations)
        }
    }

    /**
     * The selection is read before the delete, so removing the selected custom category can still
     * be detected and the general category shown in its place.
     */
    suspend fun removeCustomCategory(categoryId: Int) {
        val selectedCategory = prefs.getCurrentCategory()
        customCategoryDB.deleteById(categoryId)
        categoriesLiveData.postValue(getCategoriesData())
        editCategoriesLiveData.postValue(getEditCategoriesData())
        if (selectedCategory != null &&
            selectedCategory is DisplayCategory.CustomDisplayCategory &&
            selectedCategory.getId() == categoryId)
        {
            val newSelectedCategory = rawDataManager.getGeneralCategory()

            reloadCategoryMotivations(newSelectedCategory)
        }
    }

    suspend fun removeMyMotivation(id: Int) {
        myMotivationsDB.deleteById(id)
        categoriesLiveData.postValue(getCategoriesData())
        editCategoriesLiveData.postValue(getEditCategoriesData())
        val currentCategory = prefs.getCurrentCategory()
        if (currentCategory is DisplayCategory.MyMotivationsDisplayCategory) {
            reloadCategoryMotivations(prefs.getCurrentCategory())
        } else if (currentCategory is DisplayCategory.CustomDisplayCategory && currentCategory.motivationCategoryIncluded()) {
            reloadCategoryMotivations(prefs.getCurrentCategory())
        }
    }

    /**
     * Saves the category as current, then stores its motivations as the new index rows, shuffled
     * or not. The cast relies on getMotivationsForCategory returning an ArrayList for this
     * category so that shuffle can reorder it in place.
     */
    suspend fun reloadCategoryMotivations(currentDisplayCategory: DisplayCategory?) {
        currentDisplayCategory ?: return
        prefs.setCurrentCategory(currentDisplayCategory)
        val motivations = getMotivationsForCategory(currentDisplayCategory) as ArrayList<DisplayMotivation>
        // Favorites and own motivations follow their settings, every other category is always shuffled.
        val shouldShuffle = when (currentDisplayCategory) {
            is DisplayCategory.FavoritesDisplayCategory -> prefs.isShuffleFavorites()
            is DisplayCategory.MyMotivationsDisplayCategory -> prefs.isShuffleMy()
            else -> true
        }
        if (shouldShuffle) {
            motivations.shuffle()
        }
        // Row id 0 is passed for each row; order in the list is the new display order.
        val indices = motivations.map { SelectedCategoryMotivationIndex(0, it.id, it.isCustom) }
        // Old rows are deleted and new ones inserted through one DAO call, so observers of the
        // index table see the new order.
        selectedMotivationsIndicesDao.insertNewIndicesDeleteOldTransaction(indices)
    }

    suspend fun updateCustomCategoryName(categoryId: Int, name: String) {
        customCategoryDB.updateName(categoryId, name)
        categoriesLiveData.postValue(getCategoriesData())
        editCategoriesLiveData.postValue(getEditCategoriesData())
    }

    /**
     * Rebuilds with the existing index rows, keeping the current order instead of reshuffling. The
     * favorites list is reposted only when the edited own motivation is a favorite, so the new
     * text shows there too.
     */
    suspend fun updateMyMotivationText(id: Int, text: String) {
        myMotivationsDB.updateText(id, text)
        categoriesLiveData.postValue(getCategoriesData())
        editCategoriesLiveData.postValue(getEditCategoriesData())
        val currentCategory = prefs.getCurrentCategory()
        if (currentCategory is DisplayCategory.MyMotivationsDisplayCategory) {
            loadMotivationsForCurrentCategory(selectedMotivationsIndicesDao.getAllIndices(), "updateMyMotivationText 1")
        } else if (currentCategory is DisplayCategory.CustomDisplayCategory && currentCategory.motivationCategoryIncluded()) {
            loadMotivationsForCurrentCategory(selectedMotivationsIndicesDao.getAllIndices(), "updateMyMotivationText 2")
        }

        val favoriteMotivations = favoriteMotivationsDB.getAll()
        val indexOfMotivation = favoriteMotivations.indexOfFirst { it.motivationId == id && it.isCustom }
        if (indexOfMotivation > -1) {
            val favorites = favoriteMotivationsDB.getAll()
            launch(Dispatchers.IO) {
                favoriteMotivationsLiveData.postValue(getFavoriteMotivations(favorites))
            }
        }
    }

    /**
     * The flag picks the source: the own-motivation table for custom ids, raw data otherwise. An
     * unknown id gives null.
     */
    suspend fun getMotivation(id: Int, isCustom: Boolean): DisplayMotivation? {
        if (isCustom) {
            return myMotivationsDB.getById(id)?.toDomainModel()
        }
        return rawDataManager.getMotivationById(id)
    }
}

// The names this class calls on AppPrefs and DisplayCategory, pointed at the members that exist.
private fun AppPrefs.getCurrentCategory(): DisplayCategory? = getSelectedCategory()
private fun AppPrefs.setCurrentCategory(category: DisplayCategory) = setSelectedCategory(category)
private fun AppPrefs.getGeneralCategoryMotivationIds(): List<Int> = getGeneralCategoryIds()
private fun AppPrefs.getSelectedMotivationIndex() = getLastShownMotivationIndex()
private fun AppPrefs.setSelectedMotivationIndex(index: Int) = setLastShownMotivationIndex(index)
private fun AppPrefs.getCurrentMotivationPosition() = getCurrentShownMotivationIndex()
private fun AppPrefs.isShuffleFavorites() = isFavoritesShuffled()
private fun AppPrefs.isShuffleMy() = isMyMotivationsShuffled()
/**
 * Lets the class compare categories through getId() while reading the id property.
 */
private fun DisplayCategory.getId() = id
private fun DisplayCategory.CustomDisplayCategory.getIncludedCategories() = includedCategories
