package app.rate

import app.ui.base.BaseViewModel
import menu.MenuViewModel

/** The rate dialog's Koin-made view model (RateViewModelFactory): its Rate is the menu's review. */
class RateViewModel : BaseViewModel() {
    fun reviewHandler() = MenuViewModel.ReviewHandler(userRepository)
}

/** The name RateAppDialog resolves it by. */
typealias RateAppService = RateViewModel
