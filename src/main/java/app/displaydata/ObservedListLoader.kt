package app.displaydata

import motivation.SelectedCategoryMotivationIndex
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started by CategoryObserver when the stored motivation order changes: reloads the current
 * category's motivations in that order.
 */
class ObservedListLoader(
    private val manager: DisplayDataManager,
    private val indices: List<SelectedCategoryMotivationIndex>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.loadMotivationsForCurrentCategory(indices)
    }
}
