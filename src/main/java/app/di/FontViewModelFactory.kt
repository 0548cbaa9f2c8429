package app.di

import app.ui.theme.FontViewModel
import org.koin.core.definition.Definition

/**
 * Parameters in order: Int theme id, then Boolean show-all flag.
 */
val FontViewModelFactory: Definition<FontViewModel> = { params ->
    FontViewModel(
        themeId = params.values.first() as Int,
        showAll = params.values[1] as Boolean
    )
}
