package app.ui.base

class RemoveFromFavoritesAction(
    private val viewModel: BaseViewModel,
    private val favoriteId: Int,
    private val notify: Boolean,
) {
    /**
     * notify is passed unchanged to setFavoriteById along with the id.
     */
    suspend operator fun invoke() {
        viewModel.motivationRepository.setFavoriteById(favoriteId, notify)
    }
}
