package app.ui.base

import app.ui.b1_2
import app.ui.g0_2
import app.ui.r_2
import app.ui.x
import app.ui.z0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.d0_2
import app.displaydata.DisplayDataManager
import app.motivation.ui.ModeEvent
import app.motivation.ui.ObservableFlagLiveData
import app.notify.AlarmScheduler
import billing.BillingManager
import billing.sku.SkuEntity
import cc.j_2
import com.android.billingclient.api.SkuDetails
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme
import preferences.AppPrefs
import ui.onboarding.select_gender.Gender

open class BaseViewModel : d0_2(), bd.a_2, x {
    var  job: z0_2 = c.d_2.d()
    /**
     * Coroutines started with this context share job, so b() cancelling job affects them too.
     */
    val coroutineContext: gb.f_2 = j_2.a.plus(job)

    final override fun f(): gb.f_2 = coroutineContext

    /**
     * Resolved from this instance's own container when it is bd.b_2, otherwise from d().a.d.
     */
    private val settingsRepository: AlarmScheduler by lazy {
        (if (this is bd.b_2) this.a() else d().a.d).a(AlarmScheduler::class, null, null)
    }
    val favoritesRepository: BillingManager by lazy {
        (if (this is bd.b_2) this.a() else d().a.d).a(BillingManager::class, null, null)
    }
    val motivationRepository: DisplayDataManager by lazy {
        (if (this is bd.b_2) this.a() else d().a.d).a(DisplayDataManager::class, null, null)
    }
    val userRepository: AppPrefs by lazy {
        (if (this is bd.b_2) this.a() else d().a.d).a(AppPrefs::class, null, null)
    }

    val modeTwoEvent: ModeEvent = ModeEvent(2)
    val modeOneEvent: ModeEvent = ModeEvent(1)

    /**
     * Reading favoritesRepository here resolves that lazy value during construction rather than on
     * first use.
     */
    val favoritesData: LiveData<List<SkuEntity>> = favoritesRepository.skuList
    val purchaseState: ObservableFlagLiveData<BillingManager.BilingEvent> = favoritesRepository.events

    // Cancels the job unless it is already cancelled.
    final override fun b() {
        val state = job.F()
        if (!(state is r_2 || (state is b1_2.b_2 && state.f()))) {
            job.C(null)
        }
    }

    /**
     * false while the list has no value yet.
     */
    val hasFavorites: Boolean get() = favoritesRepository.skuList.value?.isNotEmpty() ?: false

    val isSubscribed: Boolean get() = userRepository.isSubscribed()
    val annualSkuDetails: SkuDetails?
        get() {

            // null when the list is unloaded or has no entry with this sku.
            return  favoritesData.value?.find { it.sku == "grow_premium_annual" }?.toSkuDetails()
        }

    val billingManager: MotivationBackgroundTheme get() = userRepository.getBackgroundTheme()

    val billingStatus: MotivationFontTheme get() = userRepository.getFontTheme()

    fun setSelectedCategory(category: DisplayCategory) {
        // The reload runs on g0_2.b, so this returns before the category motivations are reloaded.
        c.d_2.X(this, g0_2.b) {
            motivationRepository.reloadCategoryMotivations(category)
        }
    }

    fun getSelectedCategory(): DisplayCategory =
        userRepository.getSelectedCategory()


    val language: Gender get() = userRepository.getGender()

    val userId: String get() = userRepository.getUserId()


    val isOnboardingDone: Boolean get() = userRepository.isOnboardingDone()
}
