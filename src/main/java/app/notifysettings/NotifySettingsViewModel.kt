package app.notifysettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notify.AlarmScheduler
import app.notify.MotivationSettings
import app.ui.base.BaseViewModel
import org.koin.core.component.inject
import preferences.AppPrefs

/**
 * The reminder window of the notification settings screen: it starts from the stored settings
 * (09:00 to 21:00 when none are stored) and holds the times the user picks until Save.
 */
class NotifySettingsViewModel : BaseViewModel() {

    private val stored: MotivationSettings? = userRepository.getGrowNotificationSettings()

    private val startTime = MutableLiveData(
        stored?.startTime ?: MotivationSettings.TimeSlot(9, 0, MotivationSettings.SlotType.Morning)
    )
    private val endTime = MutableLiveData(
        stored?.endTime ?: MotivationSettings.TimeSlot(21, 0, MotivationSettings.SlotType.Evening)
    )

    val startTimeUpdates: LiveData<MotivationSettings.TimeSlot> get() = startTime
    val endTimeUpdates: LiveData<MotivationSettings.TimeSlot> get() = endTime

    val alarmScheduler: Lazy<AlarmScheduler> = inject()

    fun startTime(): MotivationSettings.TimeSlot = startTime.value!!

    fun endTime(): MotivationSettings.TimeSlot = endTime.value!!

    fun setStartTime(slot: MotivationSettings.TimeSlot) {
        startTime.value = slot
    }

    fun setEndTime(slot: MotivationSettings.TimeSlot) {
        endTime.value = slot
    }

    fun settingsRepository(): AppPrefs = userRepository
}
