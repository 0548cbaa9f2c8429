package menu

import androidx.lifecycle.LiveData
import app.motivation.ui.PremiumStatusLiveData
import app.ui.base.BaseViewModel
import preferences.AppPrefs

/** The menu: premium status, whether offers are loaded, and the review click. */
class MenuViewModel : BaseViewModel() {
    val premiumStatus: LiveData<Boolean> = PremiumStatusLiveData()

    fun areOffersLoaded(): Boolean = hasFavorites

    fun isPremium(): Boolean? = isSubscribed

    fun reviewHandler() = ReviewHandler(userRepository)

    /** A review left from the menu counts as the rate-app prompt answered. */
    class ReviewHandler(private val prefs: AppPrefs) {
        fun onReviewClicked() = prefs.setRateAppClicked()
    }
}
