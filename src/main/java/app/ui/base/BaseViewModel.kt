package app.ui.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.displaydata.DisplayDataManager
import app.motivation.ui.ModeEvent
import app.motivation.ui.ObservableFlagLiveData
import app.notify.AlarmScheduler
import billing.BillingManager
import billing.sku.SkuEntity
import kotlin.coroutines.CoroutineContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import com.android.billingclient.api.SkuDetails
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme
import preferences.AppPrefs
import ui.onboarding.select_gender.Gender

@OptIn(KoinInternalApi::class)
open class BaseViewModel : ViewModel(), KoinComponent, CoroutineScope {
    var  job: Job = Job()
    /**
     * Coroutines started with this context share job, so onCleared() cancelling job affects them too.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.plus(job)

    /**
     * Resolved from this instance's own scope when it is a KoinScopeComponent, else the root scope.
     */
    private val alarmScheduler: AlarmScheduler by lazy {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get(AlarmScheduler::class, null, null)
    }
    val billingManager: BillingManager by lazy {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get(BillingManager::class, null, null)
    }
    val motivationRepository: DisplayDataManager by lazy {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get(DisplayDataManager::class, null, null)
    }
    val userRepository: AppPrefs by lazy {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get(AppPrefs::class, null, null)
    }

    val modeTwoEvent: ModeEvent = ModeEvent(2)
    val modeOneEvent: ModeEvent = ModeEvent(1)

    /**
     * Reading billingManager here resolves that lazy value during construction rather than on
     * first use.
     */
    val favoritesData: LiveData<List<SkuEntity>> = billingManager.skuList
    val purchaseState: ObservableFlagLiveData<BillingManager.BillingEvent> = billingManager.events

    // Cancels the job unless it is already cancelled.
    final override fun onCleared() {
        if (!job.isCancelled) {
            job.cancel(null)
        }
    }

    /**
     * false while the list has no value yet.
     */
    val hasFavorites: Boolean get() = billingManager.skuList.value?.isNotEmpty() ?: false

    val isSubscribed: Boolean get() = userRepository.isPremiumEnabled()
    val annualSkuDetails: SkuDetails?
        get() {

            // null when the list is unloaded or has no entry with this sku.
            return  favoritesData.value?.find { it.sku == "grow_premium_annual" }?.toSkuDetails()
        }

    val motivationBackgroundTheme: MotivationBackgroundTheme get() = userRepository.getMotivationBackgroundTheme()

    val motivationFontTheme: MotivationFontTheme get() = userRepository.getMotivationFontTheme()

    fun setSelectedCategory(category: DisplayCategory) {
        // The reload runs on Dispatchers.IO in the data manager's app-wide scope, so this returns
        // before the motivations are reloaded, and a screen that closes at once does not cancel it.
        motivationRepository.launch(Dispatchers.IO) {
            motivationRepository.reloadCategoryMotivations(category)
        }
    }

    fun getSelectedCategory(): DisplayCategory? =
        userRepository.getSelectedCategory()


    val userGender: Gender get() = userRepository.getUserGender()

    val userName: String get() = userRepository.getUserName()


    val isOnboardingDone: Boolean get() = userRepository.isOnBoardingCompleted()
}
