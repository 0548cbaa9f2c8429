package app.notifysettings

import android.view.View
import app.notify.MotivationSettings
import com.google.android.material.timepicker.MaterialTimePicker

/** OK on the start-time picker: the picked time becomes the Morning slot. */
class StartTimeListener(
    private val picker: MaterialTimePicker,
    private val fragment: NotificationSettingsFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.setStartTime(
            MotivationSettings.TimeSlot(picker.hour, picker.minute, MotivationSettings.SlotType.Morning)
        )
    }
}
