package app.inset

import app.displaydata.DisplayDataManager

/** The edit-motivation dialog's name for its view model. */
typealias EditMotivationViewModel = NameEditViewModel

/** The name the dialog's extension functions read the view model's store by. */
val NameEditViewModel.displayDataManager: DisplayDataManager get() = motivationRepository
