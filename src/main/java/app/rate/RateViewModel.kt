package app.rate

import app.ui.base.BaseViewModel

/** The rate dialog's Koin-made view model (RateViewModelFactory); it holds nothing of its own. */
class RateViewModel : BaseViewModel()

/** The name RateAppDialog resolves it by. */
typealias RateAppService = RateViewModel
