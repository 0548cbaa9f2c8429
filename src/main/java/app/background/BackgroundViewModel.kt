package app.background

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.motivation.ui.PremiumStatusLiveData
import app.ui.base.BaseViewModel
import motivation.theme.MotivationBackgroundTheme

/** The background picker's view model (Koin: BackgroundViewModelFactory). */
class BackgroundViewModel : BaseViewModel() {
    /** The background marked as chosen in the grid. */
    val currentTheme = MutableLiveData<MotivationBackgroundTheme?>()

    /** The premium flag, sent again whenever it is stored (the tiles' lock follows it). */
    val messageEvent: LiveData<Boolean> = PremiumStatusLiveData()
}
