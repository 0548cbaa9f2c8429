package app.di

import app.ui.theme.FontViewModel
import org.koin.core.definition.Definition

/**
 * Parameters in order: Int initial index, then Boolean confirm-on-dismiss flag.
 */
val FontPickerFactory: Definition<FontViewModel> = { params ->
    FontViewModel(
        initialIndex = params.values.first() as Int,
        confirmOnDismiss = params.values[1] as Boolean
    )
}
