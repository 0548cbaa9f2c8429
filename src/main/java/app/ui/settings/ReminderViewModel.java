/*
 * View model holding the morning and evening reminder times as LiveData, with defaults of 09:00
 * and 21:00. The getters fall back to those same defaults while no value has been delivered yet.
 */
package app.ui.settings;

import androidx.lifecycle.MutableLiveData;

import app.notify.MotivationSettings;
import app.ui.base.BaseViewModel;

import com.kk.grow.motivation.R;

public final class ReminderViewModel extends BaseViewModel {
    public final MutableLiveData<MotivationSettings.TimeSlot> eveningTime;
    public final MutableLiveData<MotivationSettings.TimeSlot> morningTime;

    /**
     * Result type for time checks: Valid carries nothing, while Invalid always carries the
     * incorrect_time message resource.
     */
    public static abstract class ValidationResult {

        public static final class Invalid extends ValidationResult {
            public final int messageRes;

            public Invalid() {
                this.messageRes = R.string.incorrect_time;
            }
        }

        public static final class Valid extends ValidationResult {
        }
    }

    public ReminderViewModel() {
        MutableLiveData<MotivationSettings.TimeSlot> morningLiveData = new MutableLiveData<>();
        // postValue delivers the value asynchronously on the main thread. Until then getValue
        // returns null, which is why the getters below supply their own defaults.
        morningLiveData.postValue(new MotivationSettings.TimeSlot(9, 0, MotivationSettings.SlotType.Morning));
        this.morningTime = morningLiveData;
        MutableLiveData<MotivationSettings.TimeSlot> eveningLiveData = new MutableLiveData<>();
        // Default evening slot is hour 21, minute 0.
        eveningLiveData.postValue(new MotivationSettings.TimeSlot(21, 0, MotivationSettings.SlotType.Evening));
        this.eveningTime = eveningLiveData;
    }

    // Falls back to the default evening slot when no value is set
    public final MotivationSettings.TimeSlot getEveningSlot() {
        MotivationSettings.TimeSlot timeSlot = this.eveningTime.getValue();
        return timeSlot == null ? new MotivationSettings.TimeSlot(21, 0, MotivationSettings.SlotType.Evening) : timeSlot;
    }

    // Falls back to the default morning slot when no value is set
    public final MotivationSettings.TimeSlot getMorningSlot() {
        MotivationSettings.TimeSlot timeSlot = this.morningTime.getValue();
        return timeSlot == null ? new MotivationSettings.TimeSlot(9, 0, MotivationSettings.SlotType.Morning) : timeSlot;
    }
}
