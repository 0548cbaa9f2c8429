/*
 * Saves an edited motivation text by id, running the update in the view model's coroutine scope,
 * so it is not tied to the dialog that triggers it.
 */
package app.inset

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun EditMotivationViewModel.changeMotivationText(id: Int, textValue: String) {
    viewModelScope.launch {
        displayDataManager.updateMyMotivationText(id, textValue)
    }
}
