/*
 * Starts the rename in the view model's coroutine scope, so the call returns before the update
 * finishes.
 */
package ui.dialog.category

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun EditorViewModel.renameCategory(
    categoryId: Int,
    categoryName: String
){
    viewModelScope.launch {
        displayDataManager.updateCustomCategoryName(categoryId, categoryName)
    }
}
