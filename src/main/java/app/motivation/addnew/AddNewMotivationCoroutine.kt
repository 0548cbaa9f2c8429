/*
 * Launches a coroutine on the IO dispatcher in viewModelScope to store the text through
 * motivationRepository, and returns at once.
 */
package app.motivation.addnew

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun AddNewMotivationViewModel.addNewMotivation(motivationText: String) {
    viewModelScope.launch(Dispatchers.IO) {
        motivationRepository.addMyMotivation(
            motivationText
        )
    }
}
