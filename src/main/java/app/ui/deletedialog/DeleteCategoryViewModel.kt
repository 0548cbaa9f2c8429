package app.ui.deletedialog

import app.displaydata.DisplayDataManager
import app.ui.base.BaseViewModel

/** The delete dialog's view model: deleteCategory / deleteMotivation run on its store. */
class DeleteCategoryViewModel : BaseViewModel() {
    val displayDataManager: DisplayDataManager get() = motivationRepository
}
