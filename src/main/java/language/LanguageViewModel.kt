package language

import app.ui.base.BaseViewModel

/** The app-language screen's view model (Koin: LanguageViewModelFactory); it holds nothing of its own. */
class LanguageViewModel : BaseViewModel()

/** The name AppLanguageFragment uses for it. */
typealias AppLanguageViewModel = LanguageViewModel
