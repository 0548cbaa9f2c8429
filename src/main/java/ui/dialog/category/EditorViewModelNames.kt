package ui.dialog.category

import app.displaydata.DisplayDataManager

/** The name the rename extension reads the view model's store by. */
val EditorViewModel.displayDataManager: DisplayDataManager get() = motivationRepository
