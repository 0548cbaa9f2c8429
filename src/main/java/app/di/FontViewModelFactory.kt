package app.di

import app.ui.theme.FontViewModel
import org.koin.core.definition.Definition

/**
 * Parameters in order: Int motivation id, then Boolean custom flag.
 */
val FontViewModelFactory: Definition<FontViewModel> = { params ->
    FontViewModel(
        motivationId = params.values.first() as Int,
        isCustom = params.values[1] as Boolean
    )
}
