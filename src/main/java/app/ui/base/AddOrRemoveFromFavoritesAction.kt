/*
 * Holds one DisplayMotivation so that invoking the action passes it to the view model's
 * addOrRemoveFromFavorites.
 */
package app.ui.base

import app.displaydata.DisplayMotivation

class AddOrRemoveFromFavoritesAction(
    private val viewModel: BaseViewModel,
    private val favorite: DisplayMotivation,
) {
    suspend operator fun invoke() {
        // Reading motivationRepository here resolves it from Koin the first time it is used.
        viewModel.motivationRepository.addOrRemoveFromFavorites(favorite)
    }
}
