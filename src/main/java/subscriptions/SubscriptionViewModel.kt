package subscriptions

import androidx.lifecycle.LiveData
import app.motivation.ui.PrefsLiveData
import app.ui.base.BaseViewModel
import preferences.AppPrefs

/** View model of the manage-subscription screen. */
class SubscriptionViewModel : BaseViewModel() {

    /** The premium flag, refreshed whenever it changes in the preferences. */
    val isPremium: LiveData<Boolean> =
        object : PrefsLiveData<Boolean>(AppPrefs.PreferenceKey.IsPremiumEnabled) {
            override fun computeValue(): Boolean = prefs.isPremiumEnabled()
        }
}
