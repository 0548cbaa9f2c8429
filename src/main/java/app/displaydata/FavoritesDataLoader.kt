package app.displaydata

import app.motivation.db.FavoriteMotivation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started by CategoryObserver when the favourites table changes: rebuilds the favourite
 * motivations from the new list and posts them to the manager's favourites LiveData.
 */
class FavoritesDataLoader(
    private val manager: DisplayDataManager,
    private val favorites: List<FavoriteMotivation>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.displayMotivations.postValue(manager.getFavoriteMotivations(favorites))
    }
}
