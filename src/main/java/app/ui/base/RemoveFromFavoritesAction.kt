package app.ui.base

class RemoveFromFavoritesAction(
    private val viewModel: BaseViewModel,
    private val favoriteId: Int,
    private val notify: Boolean,
) {
    /**
     * notify is passed unchanged to addOrRemoveFromFavorites along with the id, as its isCustom.
     */
    suspend operator fun invoke() {
        viewModel.motivationRepository.addOrRemoveFromFavorites(favoriteId, notify)
    }
}
