/*
 * Runs the onboarding step where the user picks morning and evening reminder times, a notification
 * intensity, and watches a carousel of sample notification texts that scrolls by itself. Times
 * reach the screen through `morningTime` and `eveningTime` on `viewModel`: plan data from the
 * activity-scoped `planViewModel` and confirmed time pickers both post to them, and
 * `onTimeUpdated` writes the button labels. The next button checks exact-alarm permission on
 * Android 12+ when intensity is above zero, and otherwise hands the choices to the parent
 * fragment. The carousel loop lives in `updateNotificationList`, `scrollListener` and the
 * main-thread `handler`, which `onDestroyView` clears.
 */
package app.ui.settings

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NotificationTimeAdapter
import app.anim.NotificationCarouselHelper
import app.motivation.ui.FragmentNavigator
import app.motivation.ui.PermissionRequester
import app.room.transaction.PermissionResultCallback
import app.ui.base.BaseFragment
import app.ui.setDebouncedClickListener
import app.ui.observe
import app.viewmodel.PlanViewModel
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.kk.grow.motivation.R
import app.binding.FragmentOnboardingSetupNotificationsBinding
import app.notify.MotivationSettings as GrowNotificationSettings
import app.notify.NotificationHelper
import com.kk.grow.motivation.ui.OnBoardingButtonClicks
import com.kk.grow.motivation.ui.onboarding.data.OnBoardingData
import com.kk.grow.motivation.util.CenterZoomLayoutManager
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SetupNotificationsFragment: BaseFragment<ReminderViewModel, FragmentOnboardingSetupNotificationsBinding>
    (ReminderViewModel::class, FragmentOnboardingSetupNotificationsBinding::inflate) {

    override val fragmentTag = "SetupNotificationsFragment"

    override fun shouldAddToBackStack() = false
    /**
     * Drives the carousel's delayed auto-scroll on the main thread. Only `updateNotificationList`
     * posts to it, and each call first clears whatever it already holds.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val adapter: NotificationTimeAdapter = NotificationTimeAdapter()
    /**
     * Index the carousel scrolls to next. Starting at 1 makes the first auto-scroll move from item
     * 0 to item 1. `scrollListener` raises it by one each time a scroll settles.
     */
    @JvmField var currentPosition = 1
    /**
     * Stays null until `setupViews` runs, so a dialog request before then does nothing.
     */
    private var navigator: FragmentNavigator<Fragment>? = null

    /**
     * Runs when the fragment is constructed, before it has a view. The fragment is passed through
     * a WeakReference, so the requester does not hold it strongly.
     */
    init {

        PermissionRequester(arrayOf<PermissionRequester.PermissionGroup>(
            PermissionRequester.PermissionGroup.ExactAlarmPermissionGroup.INSTANCE).toCollection(ArrayList()),
            null, WeakReference(this), 0)
    }

    /**
     * Lazy because `requireActivity()` throws before the fragment is attached. It is obtained from
     * the activity, so it is the same instance other fragments of that activity get.
     */
    private val planViewModel: PlanViewModel by lazy {
        requireActivity().getViewModel<PlanViewModel>(qualifier = null, parameters = null)
    }

    override fun onResume() {
        super.onResume()
        // `binding` is nullable, so nothing happens when there is no view. The header is never
        // made visible here, so this check passes on every resume. Views already shown are skipped
        // by `checkBeforeAnimateIn`.
        binding?.header?.apply {
            // Animate the screen elements in only while the header is still hidden
            if (visibility != View.VISIBLE) {
                postDelayed({ displayScreenElementAnimation() }, 500L)  // Delay in milliseconds
            }
        }
    }

    override fun setupViews() {

        navigator = FragmentNavigator(WeakReference(this))

        // Layout changes inside the root animate only the root itself and are not propagated up to
        // its parents.
        binding?.rootLayout?.layoutTransition?.setAnimateParentHierarchy(false)

        val reminderViewModel = viewModel
        // Both time streams share one handler; the slot's type decides which button label it
        // updates.
        observe(reminderViewModel.morningTime, ::onTimeUpdated)
        observe(reminderViewModel.eveningTime, ::onTimeUpdated)

        // Both arrays are indexed by the slider value, so the slider's range must stay within
        // their bounds.
        val sliderValues = resources.getStringArray(R.array.intensity_values)
        val tooltipDescriptions = resources.getStringArray(R.array.notification_intensity_descriptions)

        binding?.apply {
            tvIntensityValue.text = tooltipDescriptions.last()
            // The slider's float value is truncated to an index. For example, 2.0 shows
            // `sliderValues[2]`.
            sliderIntensity.setLabelFormatter { sliderValues[it.toInt()] }
            sliderIntensity.addOnChangeListener(SliderChangeListener(this@SetupNotificationsFragment, tooltipDescriptions))
        }

        // Header and body string resources for the carousel: the three notification kinds, listed
        // twice so there is room to scroll ahead.
        val dataList = arrayListOf(
            Pair(
                R.string.notification_morning_header,
                R.string.setup_notification_text_1
            ),
            Pair(
                R.string.notification_daily_header,
                R.string.setup_notification_text_2
            ),
            Pair(
                R.string.notification_evening_header,
                R.string.setup_notification_text_3
            ),

            Pair(
                R.string.notification_morning_header,
                R.string.setup_notification_text_1
            ),
            Pair(
                R.string.notification_daily_header,
                R.string.setup_notification_text_2
            ),
            Pair(
                R.string.notification_evening_header,
                R.string.setup_notification_text_3
            )
        )
        binding?.vpNotifications?.layoutManager = CenterZoomLayoutManager(requireContext()) // Set the custom layout manager
        adapter.apply {
            items = dataList
            // Tells the adapter to redraw after its whole item list was replaced.
            notifyDataSetChanged()
        }
        binding?.apply {
            vpNotifications.adapter = this@SetupNotificationsFragment.adapter
            vpNotifications.addItemDecoration(NotificationCarouselHelper())
        }

        // Starts the auto-scroll loop: the first scroll to `currentPosition` is posted after 1.5
        // s.
        updateNotificationList()

        binding?.apply {

            btnNextStep.setDebouncedClickListener {
                // If the alarm service cannot be obtained, `alarmManager` is null and the click
                // falls through to a direct save.
                val alarmManager = try {
                    requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                } catch (e: Exception) {
                    null
                }
                // `canScheduleExactAlarms` exists only from Android 12 (API 31, S), so older
                // versions skip the check and save at once.
                if (alarmManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    // With intensity 0 no reminders are sent, so the missing permission does not
                    // matter and the settings are saved. With intensity above 0 this click only
                    // shows the dialog and does not save.
                    if (binding?.sliderIntensity?.value?.toInt() ?: 0 > 0) {
                        navigator?.showDialog("AllowExactAlarmDialog", null)
                    } else {
                        saveNotificationSettings()
                    }
                } else {
                    saveNotificationSettings()
                }
            }

            btnSelectStartTime.setDebouncedClickListener {
                // Returns when the fragment is detached, because the picker needs a context and a
                // fragment manager.
                context ?: return@setDebouncedClickListener
                val morningTime = viewModel.morningSlot
                // The picker is shown through the child fragment manager, so the dialog is tied to
                // this fragment.
                val supportFragmentManager = childFragmentManager
                val is24HourFormat = DateFormat.is24HourFormat(requireContext())

                val picker = MaterialTimePicker.Builder()
                    .apply {
                        // Uses the device's 12/24-hour setting for the picker; the button label
                        // keeps its own 24-hour format.
                        setTimeFormat(if (is24HourFormat) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                        setHour(morningTime.hour)
                        setMinute(morningTime.minute)
                    }.build()

                picker.addOnPositiveButtonClickListener {
                    // Posting to the LiveData lets the observer update the label. For example,
                    // confirming 7:05 posts `TimeSlot(7, 5, Morning)`, which shows "7:05".
                    viewModel.morningTime.postValue(GrowNotificationSettings.TimeSlot(
                        picker.hour,
                        picker.minute,
                        GrowNotificationSettings.SlotType.Morning
                    ))
                }

                picker.show(supportFragmentManager, "MaterialTimePicker")
            }

            btnSelectEndTime.setDebouncedClickListener {
                context ?: return@setDebouncedClickListener
                val eveningTime = viewModel.eveningSlot
                val supportFragmentManager = childFragmentManager
                val is24HourFormat = DateFormat.is24HourFormat(requireContext())

                val picker = MaterialTimePicker.Builder()
                    .apply {
                        setTimeFormat(if (is24HourFormat) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                        setHour(eveningTime.hour)
                        setMinute(eveningTime.minute)
                    }.build()

                picker.addOnPositiveButtonClickListener {
                    viewModel.eveningTime.postValue(GrowNotificationSettings.TimeSlot(
                        picker.hour,
                        picker.minute,
                        GrowNotificationSettings.SlotType.Evening
                    ))
                }

                picker.show(supportFragmentManager, "MaterialTimePicker")
            }
        }

        // Registered last, after the pickers and slider listeners are in place. Plan data that
        // arrives later overwrites both times and the slider position.
        observe(planViewModel.plans, ::onInitialDataChanged)

    }

    /**
     * Null data is ignored, so the current values stay as they are.
     */
    private fun onInitialDataChanged(data: OnBoardingData?) {
        if (data != null) {
            viewModel.apply {
                morningTime.postValue(data.startTime)
                eveningTime.postValue(data.endTime)
            }

            // Moving the slider here also triggers the change listener added in `setupViews`.
            binding?.sliderIntensity?.value = data.intensity.sliderValue.toFloat()
        }
    }

    /**
     * Added just before each smooth scroll. It removes itself when the scroll goes idle, so each
     * scroll advances the position once and then schedules the next step. For example, position 1
     * settles, becomes 2, and the next scroll is posted.
     */
    @JvmField val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this)
                // Automatically move to the next position
                currentPosition++
                updateNotificationList()
            }
        }
    }

    /**
     * Equality with `itemCount - 3` means items are refreshed only at that exact position. With 6
     * items: positions 1 and 2 pass by, and at 3 `updateItems` receives six more pairs.
     */
    private fun updateNotificationList() {
        // Update the items once the current position is three items before the end
        if (currentPosition == adapter.itemCount - 3) {
            val dataList = arrayListOf(
                Pair(
                    R.string.notification_morning_header,
                    R.string.setup_notification_text_1
                ),
                Pair(
                    R.string.notification_daily_header,
                    R.string.setup_notification_text_2
                ),
                Pair(
                    R.string.notification_evening_header,
                    R.string.setup_notification_text_3
                ),

                Pair(
                    R.string.notification_morning_header,
                    R.string.setup_notification_text_1
                ),
                Pair(
                    R.string.notification_daily_header,
                    R.string.setup_notification_text_2
                ),
                Pair(
                    R.string.notification_evening_header,
                    R.string.setup_notification_text_3
                )
            )

            adapter.updateItems(dataList)
        }

        // Remove any existing callbacks to avoid multiple scroll triggers
        handler.removeCallbacksAndMessages(null)

        // Automatically move to the next position after a delay
        handler.postDelayed({
            // After the view is destroyed `binding` is null and the posted step does nothing.
            binding?.vpNotifications?.apply {
                addOnScrollListener(scrollListener)
                smoothScrollToPosition(currentPosition)
            }
        }, 1500)
    }

    private fun saveNotificationSettings() {
        if (parentFragment is OnBoardingButtonClicks) {
            // Maps the truncated slider value to the level with the same `sliderValue`. For
            // example, 2.0 becomes 2, which gives the matching level. With no match, or no view,
            // the result is `None`.
            val intensityLevel = GrowNotificationSettings.IntensityLevel.values()
                .firstOrNull { it.sliderValue == (binding?.sliderIntensity?.value?.toInt() ?: 0)} ?: GrowNotificationSettings.IntensityLevel.None

            (parentFragment as OnBoardingButtonClicks).onNotificationSettingsSelected(intensityLevel, viewModel.morningSlot, viewModel.eveningSlot)
        }

        // The notification channel is created only when some intensity is chosen. A detached
        // fragment returns before `requireContext` could throw.
        if((binding?.sliderIntensity?.value?.toInt() ?: 0) > 0){
            if(context == null)return
            NotificationHelper.createChannel(requireContext())
        }
    }

    private fun displayScreenElementAnimation() {
        checkBeforeAnimateIn(arrayOf(binding?.vpNotifications,
            binding?.layIntensity,
            binding?.wakeUpLay,
            binding?.goSleepLay,
        binding?.btnNextStep
        ))
    }

    override fun onDestroyView() {
        // Stops the carousel loop so no scroll runs against a view that is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun onTimeUpdated(notificationTime: GrowNotificationSettings.TimeSlot?) {
        if (notificationTime == null) return
        when (notificationTime.type) {
            GrowNotificationSettings.SlotType.Morning ->
                binding?.btnSelectStartTime?.text =
                    "${notificationTime.hour}:${String.format("%02d", notificationTime.minute)}"
            GrowNotificationSettings.SlotType.Evening ->
                binding?.btnSelectEndTime?.text =
                    "${notificationTime.hour}:${String.format("%02d", notificationTime.minute)}"
            else -> return
        }
    }

    /** Fades in each given view that is not shown yet. */
    private fun checkBeforeAnimateIn(views: Array<View?>) {
        // Views that are already visible are skipped, so repeated calls do not restart their fade.
        // Alpha is set to 0 before showing each view so it does not flash at full opacity.
        views.filterNotNull().filter { it.visibility != View.VISIBLE }.forEach {
            it.alpha = 0f
            it.visibility = View.VISIBLE
            it.animate().alpha(1f).setDuration(300L).start()
        }
    }

    companion object


}
