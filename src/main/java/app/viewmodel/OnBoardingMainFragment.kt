/*
 * Runs a step-by-step onboarding flow in a pager that the user cannot swipe, moving forward one
 * page for each callback the pages send. Each answer (gender, name, category, notification window)
 * is merged into the shared plans record from planViewModel(), which starts from a default record
 * when none exists yet. When onboarding finishes, a background coroutine saves the collected
 * answers and marks onboarding done, while the pager moves on and a delayed runnable moves it once
 * more. An observer on navigationEvents can cancel that automatic move and raise a paywall event
 * instead.
 */
package app.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.binding.FragmentOnboardingMainBinding
import app.categories.Category
import app.locale.launchCoroutine
import app.ui.observe
import com.kk.grow.motivation.ui.motivations.MotivationsViewModel as MotivationViewModel
import app.notify.MotivationSettings
import app.notify.MotivationSettings.IntensityLevel
import app.notify.MotivationSettings.SlotType
import app.notify.MotivationSettings.TimeSlot
import app.onboarding.OnBoardingAdapter
import com.kk.grow.motivation.ui.OnBoardingButtonClicks
import com.kk.grow.motivation.ui.onboarding.data.OnBoardingData
import app.ui.base.BaseFragment
import app.notify.AlarmScheduler
import org.koin.core.component.get
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.onboarding.select_gender.Gender

class OnBoardingMainFragment : BaseFragment<OnBoardingMainViewModel,FragmentOnboardingMainBinding>(
     OnBoardingMainViewModel::class,FragmentOnboardingMainBinding::inflate
), OnBoardingButtonClicks {
    companion object {
    }

    override fun shouldAddToBackStack(): Boolean = false
    private lateinit var onboardAdapter: OnBoardingAdapter
    override fun isReady() = false
    /**
     * Koin's sharedViewModel scopes this to the host activity; here it is used only to set
     * paywallEvent.
     */
    private val motivationViewModel: MotivationViewModel by sharedViewModel()

    override val animations get() = PageType.OnBoarding.pages
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Puts the pager back on the first page whenever the activity is created.
        binding?.pager?.currentItem = 0
    }
    override val fragmentTag: String = "OnBoardingMainFragment"
    
    /**
     * Clears pending posts before the view is released so that autoScroll does not fire after
     * teardown; removeCallbacksAndMessages(null) drops every other queued message on this handler
     * too.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(autoScroll)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    /**
     * Uses the main looper, so autoScroll always changes the pager on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Moves forward one page; when the binding is already null it does nothing.
     */
    private var autoScroll = Runnable {
        binding?.pager?.let { pager ->
            pager.currentItem++
        }
    }

    override fun onOnboardingFinished() {
        val onBoardingViewModel = planViewModel()
        // Runs the repository writes on the IO dispatcher, off the main thread.
        launchCoroutine(onBoardingViewModel, Dispatchers.IO) {
            // With no stored answers the default applies: gender skipped, no category, whole-day
            // intensity, 9:00 to 21:00.
            val data = onBoardingViewModel.plans.value ?: OnBoardingData(
                gender = Gender.Skipped,
                category = Category.None,
                intensity = IntensityLevel.WholeDay,
                startTime = TimeSlot(9, 0, SlotType.Morning),
                endTime = TimeSlot(21, 0, SlotType.Evening)
            )
            
            var interest = data.category
            // Having no category falls back to General, so the lookup below always searches for a
            // real category.
            if(interest == Category.None){
                interest = Category.General
            }
            val categoriesData = onBoardingViewModel.motivationRepository.getInitialCategoriesData()
            // Now use the final category in onboarding config
            val displayCategory = categoriesData.categories.firstOrNull { 
                it is DisplayCategory.DefaultDisplayCategory && it.category == interest 
            } ?: DisplayCategory.DefaultDisplayCategory.createGeneralCategory()
            
            onBoardingViewModel.userRepository.setUserName(data.name)
            onBoardingViewModel.userRepository.setUserGender(data.gender)
            onBoardingViewModel.userRepository.setGrowNotificationSettings(MotivationSettings(data.startTime, data.endTime, data.intensity))
            onBoardingViewModel.userRepository.setFreeCategoryId(displayCategory.id)
            onBoardingViewModel.setSelectedCategory(displayCategory)
            // Runs after the settings write in the same coroutine, so it comes after the new
            // window has been stored.
            onBoardingViewModel.get<AlarmScheduler>().resetAlarms()
            // Comes last, so the completion flag is set only if every step above returned without
            // throwing.
            onBoardingViewModel.userRepository.setOnBoardingCompleted()
        }

        // The pager moves on right away and does not wait for the coroutine to finish saving.
        binding?.pager?.let { pager ->
            pager.currentItem++
        }
        handler.removeCallbacks(autoScroll)
        handler.removeCallbacksAndMessages(null)
        // Clearing the queue first leaves exactly one autoScroll pending, which moves the pager
        // again after 3777 ms.
        handler.postDelayed(autoScroll, 3777)
    }

    override fun onNotificationSettingsSelected(
        intensity: IntensityLevel,
        startTime: TimeSlot?,
        endTime: TimeSlot?
    ) {
        val data = planViewModel().plans.value ?: OnBoardingData(
            gender = Gender.Skipped,
            category = Category.None,
            intensity = IntensityLevel.WholeDay,
            startTime = TimeSlot(9, 0, SlotType.Morning),
            endTime = TimeSlot(21, 0, SlotType.Evening)
        )
        // Null start or end times replace the default 9:00 and 21:00 slots as well.
        data.intensity = intensity
        data.startTime = startTime
        data.endTime = endTime
        // Writing the record back publishes the change to anything observing plans.
        planViewModel().plans.value = data
        
        binding?.pager?.let { pager ->
            pager.currentItem++
        }
    }

    /**
     * Moves forward without storing any answer.
     */
    override fun onNextClicked() {
        binding?.pager?.let { pager ->
            pager.currentItem++
        }
    }
    override fun onUserNameSubmitted(name: String?) {
        // The same default record as above applies when nothing has been stored yet.
        val data = planViewModel().plans.value ?: OnBoardingData(
            gender = Gender.Skipped,
            category = Category.None,
            intensity = IntensityLevel.WholeDay,
            startTime = TimeSlot(9, 0, SlotType.Morning),
            endTime = TimeSlot(21, 0, SlotType.Evening)
        )
        data.name = name
        planViewModel().plans.value = data
        
        binding?.pager?.let { pager ->
            pager.currentItem++
        }
    }
    override fun onCategorySelected(category: Category) {
        val onBoardingData = planViewModel().plans.value ?: OnBoardingData(
            gender = Gender.Skipped,
            category = Category.None,
            intensity = IntensityLevel.WholeDay,
            startTime = TimeSlot(9, 0, SlotType.Morning),
            endTime = TimeSlot(21, 0, SlotType.Evening)
        )
        onBoardingData.category = category
        planViewModel().plans.value = onBoardingData
        
        binding?.pager?.let { pager ->
            pager.currentItem++
        }
    }

    override fun onGenderChosen(gender: Gender) {
        val data = planViewModel().plans.value ?: OnBoardingData(
            gender = Gender.Skipped,
            category = Category.None,
            intensity = IntensityLevel.WholeDay,
            startTime = TimeSlot(9, 0, SlotType.Morning),
            endTime = TimeSlot(21, 0, SlotType.Evening)
        )
        data.gender = gender
        planViewModel().plans.value = data
        
        binding?.pager?.let { pager ->
            pager.currentItem++
        }
    }

    override fun setupViews() {
        onboardAdapter = OnBoardingAdapter(this)
        binding?.pager?.adapter = onboardAdapter
        // With swiping turned off, pages change only through these callbacks and autoScroll;
        // offscreenPageLimit 1 keeps one neighbouring page built on each side.
        binding?.pager?.isUserInputEnabled = false
        binding?.pager?.offscreenPageLimit = 1
        observe(this, planViewModel().navigationEvents, ::onCategoryChanged)
    }

    /**
     * Acts only when all three conditions hold: the category is non-null, the pager is on index 6
     * (the seventh page), and isLoading is true. When they do, it cancels the pending automatic
     * move and sets paywallEvent to true.
     */
    private fun onCategoryChanged(category: DisplayCategory?) {
        if(category != null){
            if(binding?.pager?.currentItem == 6){
                if(planViewModel().isLoading){
                    handler.removeCallbacks(autoScroll)
                    handler.removeCallbacksAndMessages(null)
                    motivationViewModel.paywallEvent.value = true
                }
            }
        }
    }
}
