/*
 * Suspending helper passing a category id to displayDataManager.removeCustomCategory.
 */
package app.ui.deletedialog

suspend fun DeleteCategoryViewModel.deleteCategory(categoryId: Int) {
    displayDataManager.removeCustomCategory(categoryId)
}
