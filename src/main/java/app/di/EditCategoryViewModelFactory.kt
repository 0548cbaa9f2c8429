/*
 * Builds an EditCategoryViewModel from the first injected parameter, cast to Int.
 */
package app.di

import app.editcategory.EditCategoryViewModel
import org.koin.core.definition.Definition

val EditCategoryViewModelFactory: Definition<EditCategoryViewModel> = { params ->
    EditCategoryViewModel(params.values.first() as Int)
}
