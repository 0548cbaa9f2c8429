package app.notifysettings

import android.view.View
import app.notify.MotivationSettings
import com.google.android.material.timepicker.MaterialTimePicker

/** OK on the end-time picker: the picked time becomes the Evening slot. */
class EndTimeListener(
    private val picker: MaterialTimePicker,
    private val fragment: NotificationSettingsFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.setEndTime(
            MotivationSettings.TimeSlot(picker.hour, picker.minute, MotivationSettings.SlotType.Evening)
        )
    }
}
