package com.kk.grow.motivation.ui.motivations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.displaydata.DisplayMotivation
import app.motivation.OnNotificationClickedSuspend
import app.motivation.ui.PremiumReminder
import app.motivation.ui.PremiumReminderState
import app.motivation.ui.PrefsLiveData
import app.ui.base.BaseViewModel
import billing.sku.SkuEntity
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme
import org.koin.core.component.inject
import preferences.AppPrefs
import preferences.AppPrefs.PreferenceKey
import ui.onboarding.select_gender.Gender

/**
 * The main screen's view model: the current category's motivations for the pager, the themes and
 * gender the rows are drawn with, premium state and the reminders.
 */
class MotivationsViewModel : BaseViewModel() {
    val preferences: AppPrefs get() = userRepository
    val premiumReminder: PremiumReminder by inject()
    private val premiumReminderState: PremiumReminderState by inject()

    val category: DisplayCategory? get() = preferences.getSelectedCategory()

    val genderChanged: LiveData<Gender> = prefsLiveData(PreferenceKey.UserGender) { getUserGender() }
    val fontTheme: LiveData<MotivationFontTheme> = prefsLiveData(PreferenceKey.MotivationFontTheme) { getMotivationFontTheme() }
    val themeChanged: LiveData<MotivationBackgroundTheme> = prefsLiveData(PreferenceKey.MotivationBackgroundTheme) { getMotivationBackgroundTheme() }
    val premiumStatus: LiveData<Boolean> = prefsLiveData(PreferenceKey.IsPremiumEnabled) { isPremiumEnabled() }
    val categoryChanged: LiveData<DisplayCategory?> = prefsLiveData(PreferenceKey.SelectedCategory) { getSelectedCategory() }
    val skuDetails: LiveData<List<SkuEntity>> get() = favoritesData
    val rateAppDialog: LiveData<Boolean> get() = premiumReminderState.reminderLiveData

    /** True once, when onboarding turns from not done to done while this screen lives. */
    val onboardingShown: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        var before: Boolean? = null
        addSource(prefsLiveData(PreferenceKey.IsOnBoardingCompleted) { isOnBoardingCompleted() }) { done ->
            if (before == false && done) value = true
            before = done
        }
    }

    /** True until the first list of the current category has arrived. */
    val loadingStatus = MutableLiveData(true)

    /**
     * The category's motivations in their stored order. The category comes with the list only
     * when it differs from the one shown before, so a refresh of the same list keeps the page.
     */
    val motivationsLoaded: LiveData<Pair<DisplayCategory?, ArrayList<DisplayMotivation>?>> =
        MediatorLiveData<Pair<DisplayCategory?, ArrayList<DisplayMotivation>?>>().apply {
            var shownCategoryId: Int? = null
            addSource(motivationRepository.selectedMotivations) { (_, motivations) ->
                val current = category
                value = (if (current?.id != shownCategoryId) current else null) to motivations
                shownCategoryId = current?.id
                loadingStatus.value = false
            }
        }

    /** Set by onboarding when it asks for the paywall. */
    val paywallEvent = MutableLiveData<Boolean>()

    /** The list index a notification asked for while the pager did not hold it yet. */
    var notificationIndex = -1
    var notificationOpened = false

    fun isPremium(): Boolean = isSubscribed

    fun isPremiumAvailable(): Boolean = hasFavorites

    fun setMotivationIndex(index: Int) = preferences.setCurrentShownMotivationIndex(index)

    /** Page changes carry no state of their own here; the index is kept by setMotivationIndex. */
    fun onPageChanged(count: Int) {}

    /** Keeps the notification's list index as the one to show once the list is there. */
    fun rememberNotificationIndex(index: Int) {
        notificationIndex = index
    }

    /** The list may have come before the index: it is handed on again, so the index is looked at. */
    suspend fun onNotificationClicked(itemCount: Int, index: Int) {
        OnNotificationClickedSuspend(this, index, index)()
        (motivationsLoaded as MutableLiveData).value?.let { motivationsLoaded.value = null to it.second }
    }

    suspend fun addOrRemoveFromFavoritesAction(motivation: DisplayMotivation) =
        motivationRepository.addOrRemoveFromFavorites(motivation)

    private fun <T> prefsLiveData(key: PreferenceKey, value: AppPrefs.() -> T): LiveData<T> =
        object : PrefsLiveData<T>(key) {
            override fun computeValue(): T = prefs.value()
        }
}

// The names the main screen calls these AppPrefs members by.
fun AppPrefs.isOnboardingShown() = isOnBoardingCompleted()
fun AppPrefs.isTutorialShown() = isTutorialCompleted()
fun AppPrefs.setPremiumReminderShown() = resetPremiumDialogTimer()
