package app.di

import org.koin.core.definition.Definition
import motivation.themes.MotivationThemesViewModel

/**
 * Parameters must arrive in order: Int theme id, then Boolean archived flag.
 */
val FontThemeFactory: Definition<MotivationThemesViewModel> = { params ->
    MotivationThemesViewModel(
        themeId = params.values.first() as Int,
        isArchived = params.values[1] as Boolean
    )
}
