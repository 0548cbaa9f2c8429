package app.ui.deletedialog

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The buttons of DeleteCategoryDialog, one pair per variant. The deletes run in the view model's
// scope, so closing the dialog at once does not cancel them, and on IO, where the data manager
// reads own motivations.

/** Cancel of the favourite variant: closes the dialog. */
class CancelFavoritesClick(private val dialog: DeleteCategoryDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}

/** Cancel of the own-motivation variant: closes the dialog. */
class CancelMotivationClick(private val dialog: DeleteCategoryDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}

/** Cancel of the custom-mix variant: closes the dialog. */
class CancelCategoryClick(private val dialog: DeleteCategoryDialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}

/** Removes the motivation [id] (own one when [isCustom]) from the favourites, then closes. */
class DeleteFavoritesClick(
    private val dialog: DeleteCategoryDialog,
    private val id: Int,
    private val isCustom: Boolean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = dialog.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.displayDataManager.addOrRemoveFromFavorites(id, isCustom)
        }
        dialog.dismiss()
    }
}

/** Deletes the own motivation [id], then closes. */
class DeleteMotivationClick(private val dialog: DeleteCategoryDialog, private val id: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = dialog.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteMotivation(id) }
        dialog.dismiss()
    }
}

/** Deletes the custom mix [id], closes, and leaves the editor of the mix that is gone. */
class DeleteCategoryClick(private val dialog: DeleteCategoryDialog, private val id: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = dialog.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteCategory(id) }
        dialog.dismiss()
        dialog.hostRef?.popBackStackToTag("EditCategoryFragment")
    }
}
