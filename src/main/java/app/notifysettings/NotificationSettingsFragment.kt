/*
 * Builds the screen for editing notification settings: the start and end times come from a time
 * picker, the intensity from a slider, and Save writes them to the view model's settings
 * repository. A banner for exact-alarm permission is shown or hidden by the same rule in onResume
 * and in the slider's change listener. setupViews fills a card list and starts loadMoreItems,
 * which reposts itself on the main-thread handler every 1.5 seconds. It appends six more cards
 * when currentPage equals the item count minus three. The scroll listener advances currentPage,
 * and onPause cancels the pending repost.
 */
package app.notifysettings

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.format.DateFormat
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.slider.Slider
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.FragmentEditNotificationSettingsBinding
import app.notify.MotivationSettings
import app.notify.NotificationHelper
import com.kk.grow.motivation.util.CenterZoomLayoutManager

import java.lang.ref.WeakReference

import app.adapter.NotificationTimeAdapter
import app.anim.ItemSpacingDecoration
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.setDebouncedClickListener
import app.ui.setVisibilityState

class NotificationSettingsFragment :
    BaseFragment<NotifySettingsViewModel, FragmentEditNotificationSettingsBinding>(
        viewModelClass = NotifySettingsViewModel::class,
        bindingInflater = FragmentEditNotificationSettingsBinding::inflate
    ) {

    /**
     * Built only in setupViews while an activity is attached; if it stays null, Close and Save
     * leave the fragment on screen.
     */
    private var weakHost: FragmentNavigator<HostActivity>? = null
    private val logTag = "NotificationSettingsFragment"

    override val fragmentTag get() = logTag

    override fun shouldAddToBackStack() = true
    override val opType = FragmentOpType.Hide

    // Declare a Handler for scheduling looping
    private val handler = Handler(Looper.getMainLooper())

    // Declare the adapter as a property of the fragment
    private var adapter = NotificationTimeAdapter()

    // Declare a variable to keep track of the current page
    private var currentPage = 1 // Start from page 2 (index 1)

    // Declare a listener to detect when user has finished scrolling
    private var scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        // Reacts only when a scroll settles, then removes itself, so each re-registration in
        // loadMoreItems counts at most one settle: from the starting 1, the first settle makes
        // currentPage 2 and calls loadMoreItems at once.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // User has finished scrolling, load more items
                recyclerView.removeOnScrollListener(this)

                currentPage++ // move to the next page for the next iteration
                loadMoreItems()
            }
        }
    }

    companion object

    /**
     * Both observers use this method, and the slot's type picks the button. The hour is not padded
     * and the minute is, so hour 7 and minute 5 show "7:05". A null slot or any other type changes
     * nothing.
     */
    private fun onTimeUpdated(slot: MotivationSettings.TimeSlot?) {
        slot?.let {
            when (it.type) {
                MotivationSettings.SlotType.Morning -> {
                    binding?.btnSelectStartTime?.text =
                        "${it.hour}:${"%02d".format(it.minute)}"
                }

                MotivationSettings.SlotType.Evening -> {
                    binding?.btnSelectEndTime?.text =
                        "${it.hour}:${"%02d".format(it.minute)}"
                }

                else -> {}
            }
        }
    }

    /**
     * At value 0 the banner and the bottom header are both hidden. At value 2 on Android S or
     * later, without exact-alarm permission, the banner shows and the header hides. With the
     * permission granted, the header shows instead.
     */
    private fun updateIntensityUi(
        valuesDescriptions: Array<String>,
        alarmManager: AlarmManager?,
        slider: Slider,
        value: Float
    ) {
        // The slider value is used as an index, so the descriptions array needs one entry for each
        // slider step.
        binding?.tvIntensityValue?.text = valuesDescriptions[value.toInt()]

        val showExactTimePermission = value > 0 &&
                alarmManager != null &&
                SDK_INT >= Build.VERSION_CODES.S &&
                !alarmManager.canScheduleExactAlarms()

        binding?.layExactTimeDisabled?.setVisibilityState(showExactTimePermission, false)
        binding?.tvBottomHeader?.setVisibilityState(!showExactTimePermission && value > 0, true)
    }

    /**
     * The rule is checked again on each resume, so the banner updates after the user comes back
     * from the system screen opened by btnSettings.
     */
    override fun onResume() {
        super.onResume()

        // Any failure to get the service gives null, which counts as no permission needed and
        // hides the banner.
        val alarmManager: AlarmManager? = try {
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        } catch (_: Exception) {
            null // service not found (rare)
        }

        val needsExactAlarmPermission = alarmManager != null && SDK_INT >= Build.VERSION_CODES.S &&
                !alarmManager.canScheduleExactAlarms()

        // With no binding the value is 0, so both views stay hidden.
        val intensityValue = binding?.sliderIntensity?.value?.toInt() ?: 0

        val showExactTimePermission = needsExactAlarmPermission && intensityValue > 0
        binding?.layExactTimeDisabled?.setVisibilityState(showExactTimePermission, false)
        binding?.tvBottomHeader?.setVisibilityState(!showExactTimePermission && intensityValue > 0, true)
    }

    override fun setupViews() {

        // The host activity is held through a WeakReference, so the navigator does not keep it
        // strongly reachable.
        if (activity != null) {
            weakHost =
                FragmentNavigator<HostActivity>(
                    WeakReference(requireActivity() as HostActivity)
                )
        }

        observe(viewModel.startTimeUpdates) {
            onTimeUpdated(it)
        }

        observe(viewModel.endTimeUpdates) {
            onTimeUpdated(it)
        }

        // Close pops back without storing anything; only Save writes settings.
        binding?.btnClose?.let { btnClose ->
            btnClose.setDebouncedClickListener {
                weakHost?.popBackStackToFragment(this@NotificationSettingsFragment)
            }
        }

        binding?.btnSelectStartTime?.let { btnStartTime ->
            btnStartTime.setDebouncedClickListener {
                if (context != null) {
                    // The picker opens on the view model's current start slot and uses the
                    // device's 12- or 24-hour setting.
                    val currentSlot = viewModel.startTime()
                    // 1 = 24-hour clock, 0 = 12-hour clock
                    val timeFormat = if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

                    val picker = MaterialTimePicker.Builder().apply {
                        setTimeFormat(timeFormat)
                        setHour(currentSlot.hour)
                        setMinute(currentSlot.minute)
                    }.build()

                    // Confirmation is handled by StartTimeListener, which gets the picker and this
                    // fragment.
                    picker.addOnPositiveButtonClickListener(StartTimeListener(picker, this@NotificationSettingsFragment))
                    // Showing the picker on childFragmentManager ties it to this fragment's
                    // lifecycle.
                    picker.show(childFragmentManager, "MaterialTimePicker")
                }
            }
        }

        binding?.btnSelectEndTime?.let { btnEndTime ->
            btnEndTime.setDebouncedClickListener {
                if (context != null) {
                    // Mirrors the start-time button, but reads and confirms the end slot through
                    // EndTimeListener.
                    val currentSlot = viewModel.endTime()
                    // 1 = 24-hour clock, 0 = 12-hour clock
                    val timeFormat = if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

                    val picker = MaterialTimePicker.Builder().apply {
                        setTimeFormat(timeFormat)
                        setHour(currentSlot.hour)
                        setMinute(currentSlot.minute)
                    }.build()

                    picker.addOnPositiveButtonClickListener(EndTimeListener(picker, this@NotificationSettingsFragment))
                    picker.show(childFragmentManager, "MaterialTimePicker")
                }
            }
        }

        // Looked up once here and captured by the slider listener below; onResume does its own
        // lookup.
        val alarmManager: AlarmManager? = try {
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        } catch (_: Exception) {
            null // service not found (rare)
        }

        binding?.btnSettings?.let { btnSettings ->
            btnSettings.setDebouncedClickListener {
                // Below Android S the tap does nothing, since the exact-alarm settings action
                // starts at S.
                if (SDK_INT >= Build.VERSION_CODES.S) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    }
                    startActivity(intent)
                }
            }
        }

        binding?.btnSave?.let { btnSave ->
            btnSave.setDebouncedClickListener {

                // The slider value is matched to the IntensityLevel whose sliderValue is equal to
                // it, and None is used if none matches. For example, a slider at 2 saves the level
                // with sliderValue 2.
                val sliderValue = binding?.sliderIntensity?.value?.toInt() ?: 0
                val intensity =
                    MotivationSettings.IntensityLevel.values().firstOrNull { it.sliderValue == sliderValue }
                        ?: MotivationSettings.IntensityLevel.None

                // A stored object is changed in place and saved again; a new one is built only
                // when nothing is stored yet.
                val existing = viewModel.settingsRepository().getGrowNotificationSettings()
                val settings =
                    if (existing == null) {
                        MotivationSettings(viewModel.startTime(), viewModel.endTime(), intensity)
                    } else {
                        existing.also {
                            it.startTime = viewModel.startTime()
                            it.endTime = viewModel.endTime()
                            it.intensity = intensity
                        }
                    }

                // The settings are stored first, and only then are the alarms reset.
                viewModel.settingsRepository().setGrowNotificationSettings(settings)

                // Trigger alarm setup after saving
                viewModel.alarmScheduler.value.resetAlarms()

                if (activity != null) {
                    Toast.makeText(
                        requireActivity(),
                        R.string.notification_settings_updated,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }

                // The slider is read again after the pop. If the binding is already null by then,
                // the value falls to 0 and no channel is created.
                weakHost?.popBackStackToFragment(this@NotificationSettingsFragment)

                val savedSliderValue = binding?.sliderIntensity?.value?.toInt() ?: 0
                if (savedSliderValue > 0 && context != null) {
                    NotificationHelper.createChannel(
                        requireContext()
                    )
                }
            }
        }

        // These are the slider's bubble labels, indexed by step, while the descriptions fill
        // tvIntensityValue.
        val values =
            resources.getStringArray(R.array.intensity_values)

        val valueDescriptions =
            resources.getStringArray(R.array.notification_intensity_descriptions)

        // The first description is shown until the change listener fires for another value.
        binding?.tvIntensityValue?.text =
            valueDescriptions.first()

        binding?.sliderIntensity?.apply {
            // The label is looked up by index, so this array also needs an entry for each step.
            setLabelFormatter { value -> values[value.toInt()] }
            addOnChangeListener { slider, value, _ ->
                updateIntensityUi(
                    valueDescriptions,
                    alarmManager,
                    slider,
                    value
                )
            }
            // The stored intensity is shown, so Save keeps it unless the slider is moved.
            viewModel.settingsRepository().getGrowNotificationSettings()?.let {
                // The value is set after the change listener is added, so a stored intensity that
                // differs from the current value also updates the description and the banner.
                value = it.intensity.sliderValue.toFloat()
            }
        }

        // Prepare a list of notification time headers and texts
        val items = listOf(
            Pair(R.string.notification_morning_header, R.string.setup_notification_text_1),
            Pair(R.string.notification_daily_header, R.string.setup_notification_text_2),
            Pair(R.string.notification_evening_header, R.string.setup_notification_text_3),
            Pair(R.string.notification_morning_header, R.string.setup_notification_text_1),
            Pair(R.string.notification_daily_header, R.string.setup_notification_text_2),
            Pair(R.string.notification_evening_header, R.string.setup_notification_text_3)
        )

        // Copied into a new ArrayList, which becomes the adapter's list, so later appends grow
        // this same list.
        val loadingItems = arrayListOf(
            *(items.toTypedArray())
        )

        // The card list uses CenterZoomLayoutManager with spacing from ItemSpacingDecoration.
        binding?.vpNotifications?.layoutManager = CenterZoomLayoutManager(requireContext())

        adapter.items = loadingItems
        adapter.notifyDataSetChanged()

        binding?.vpNotifications?.adapter = adapter
        binding?.vpNotifications?.addItemDecoration(
            ItemSpacingDecoration()
        )

        // Starts the repeating step, which then reschedules itself until onPause.
        loadMoreItems()
    }

    // A function to load more items
    private fun loadMoreItems() {
        // Check if we are near the end of the current list
        if (currentPage == adapter.itemCount - 3) {
            // We are three items away from the end, so let's append another round of items

            // Prepare a list of notification time headers and texts
            val items = listOf(
                Pair(R.string.notification_morning_header, R.string.setup_notification_text_1),
                Pair(R.string.notification_daily_header, R.string.setup_notification_text_2),
                Pair(R.string.notification_evening_header, R.string.setup_notification_text_3),
                Pair(R.string.notification_morning_header, R.string.setup_notification_text_1),
                Pair(R.string.notification_daily_header, R.string.setup_notification_text_2),
                Pair(R.string.notification_evening_header, R.string.setup_notification_text_3)
            )

            // Items are appended only when currentPage is exactly three below the item count. With
            // the first six cards that is page 3; after the append the count is 12, so the next
            // append comes at page 9.
            val loadingItems = arrayListOf(
                *(items.toTypedArray())
            )

            // Six more cards go on the end each time, repeating the same three headers and texts.
            adapter.addItems(loadingItems)
        }

        // The listener is registered again on each step, as it removes itself once a scroll
        // settles.
        binding?.vpNotifications?.removeOnScrollListener(scrollListener)
        binding?.vpNotifications?.addOnScrollListener(scrollListener)

        // Schedule the next step after 1.5 seconds
        handler.removeCallbacksAndMessages(null)  // Remove any pending calls to this method
        // Any pending post was cleared just before, so at most one repost is waiting at a time.
        handler.postDelayed({
            loadMoreItems()
        }, 1500)
    }

    /**
     * Only the handler loop is stopped here; a scroll listener still registered can call
     * loadMoreItems after a settle.
     */
    override fun onPause() {
        handler.removeCallbacksAndMessages(null)  // Stop further calls to this method
        super.onPause()
    }
}
