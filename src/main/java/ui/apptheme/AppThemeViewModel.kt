package ui.apptheme

import app.ui.base.BaseViewModel

/** The app-theme screen's view model (Koin: AppThemeViewModelFactory); the screen uses its userRepository. */
class AppThemeViewModel : BaseViewModel()
