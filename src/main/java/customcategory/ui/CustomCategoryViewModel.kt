package customcategory.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import category.dao.CustomCategoryEntity
import kotlinx.coroutines.launch

/**
 * The custom mixes: the stored list, and the id of a mix just created (the screen then opens it
 * for editing).
 */
class CustomCategoryViewModel : BaseViewModel() {
    val categories: LiveData<List<CustomCategoryEntity>> = motivationRepository.customCategories
    val categoryAdded: LiveData<Int> = motivationRepository.categoryAdded

    /** Stores a new empty mix under [name]; its id then comes through [categoryAdded]. */
    fun addCategory(name: String) {
        viewModelScope.launch {
            motivationRepository.addCustomCategory(name)
        }
    }
}
