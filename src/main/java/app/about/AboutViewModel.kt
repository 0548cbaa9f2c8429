package app.about

import app.ui.base.BaseViewModel

/** The about screen's view model (Koin: AboutViewModelFactory); it holds nothing of its own. */
class AboutViewModel : BaseViewModel()

/** The name AboutAppFragment uses for it. */
typealias AboutAppViewModel = AboutViewModel
