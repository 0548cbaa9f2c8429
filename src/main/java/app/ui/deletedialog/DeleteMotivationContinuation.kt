package app.ui.deletedialog

/**
 * A suspend call. The id is passed unchanged to removeMyMotivation.
 */
suspend fun DeleteCategoryViewModel.deleteMotivation(categoryId: Int) {
    displayDataManager.removeMyMotivation(categoryId)
}
