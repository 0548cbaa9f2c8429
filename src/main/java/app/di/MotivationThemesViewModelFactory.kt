package app.di

import org.koin.core.definition.Definition
import motivation.themes.MotivationThemesViewModel

/**
 * Parameters must arrive in order: Int motivation id, then Boolean custom flag.
 */
val MotivationThemesViewModelFactory: Definition<MotivationThemesViewModel> = { params ->
    MotivationThemesViewModel(
        motivationId = params.values.first() as Int,
        isCustom = params.values[1] as Boolean
    )
}
