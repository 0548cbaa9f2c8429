package app.editcategory

/** The edit-mix screen's name for its view model. */
typealias EditCustomCategoryViewModel = EditCategoryViewModel
