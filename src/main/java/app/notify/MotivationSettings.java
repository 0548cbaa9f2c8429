/*
 * Holds the notification settings, a start time, an end time and an intensity, and turns them into
 * the time slots to alarm at. buildSlots returns no slots for None and the start and end slots for
 * MorningEvening. For WholeDay it adds a computed Daily midpoint between them. SlotType carries
 * each slot's numeric type, title string resource and notification id, which the scheduler and the
 * notification code read. TimeSlot uses a -1 hour and minute to mean no time, and both classes
 * compare and hash by value.
 */
package app.notify;

import com.kk.grow.motivation.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MotivationSettings {

    public static enum SlotType {

        Morning(0, R.string.notification_morning_header, 777),
        Daily(1, R.string.notification_daily_header, 778),
        Evening(2, R.string.notification_evening_header, 779);

        /**
         * Value sent as the intent extra that tells the alarm receiver which slot fired.
         */
        private final int type;
        private final int resId;
        /**
         * Used as the notification id and tap request code, and with 888 added as the alarm
         * request code.
         */
        private final int notificationId;

        private SlotType(int type, int resId, int notificationId) {
            this.type = type;
            this.resId = resId;
            this.notificationId = notificationId;
        }

        public final int getType() {
            return type;
        }

        public final int getResId() {
            return resId;
        }

        public final int getNotificationId() {
            return notificationId;
        }

    }

    public static enum IntensityLevel {

        None(0),
        MorningEvening(1),
        WholeDay(2);


        private final int sliderValue;

        private IntensityLevel(int sliderValue) {
            this.sliderValue = sliderValue;
        }

        public final int getSliderValue() {
            return sliderValue;
        }

    }

    public TimeSlot startTime;

    public TimeSlot endTime;

    public IntensityLevel intensity;

    public ArrayList<TimeSlot> buildSlots() {

        ArrayList<TimeSlot> slots;
        // The constructor rejects a null intensity, but the field is public, so a null set later
        // makes this switch throw a NullPointerException.
        switch (intensity) {
            default: throw new NoWhenBranchMatchedException();

            case MorningEvening:
                // The returned list holds the settings' own TimeSlot objects, so changing a slot
                // in it changes these settings.
                slots = CollectionsKt.arrayListOf(new TimeSlot[]{startTime, endTime});
                break;

            case None:
                slots = new ArrayList<>();
                break;


            case WholeDay:
                TimeSlot midPoint;

                // 14:00 when the range spans it, else the middle between start and end
                if (startTime.hour < 14 && endTime.hour >= 14) {
                    midPoint = new TimeSlot(14, 0, SlotType.Daily);
                } else {
                    int midMins = startTime.minutesOfDay();
                    // Average of the two minute-of-day values, e.g. 15:00 (900) and 21:30 (1290)
                    // give 1095, which splits into hour 18 and minute 15.
                    midMins = (endTime.minutesOfDay() + (midMins)) / 2;
                    int midHour = midMins / 60;
                    midMins = midMins - midHour * 60;
                    // A negative remainder only arises from unset times, e.g. -1:-1 gives a sum of
                    // -122, a midpoint of -61, hour -1 and remainder -1.
                    if (midMins < 0) midMins = 0;

                    // A midpoint of 00:00, e.g. from 00:00 and 00:01, becomes an unset slot that
                    // the scheduler skips.
                    if(midHour == 0 && midMins == 0) {
                        midPoint = new TimeSlot(
                                -1,
                                -1,
                                MotivationSettings.SlotType.Daily
                        );
                    } else if (midHour * 60 > startTime.minutesOfDay() && midHour * 60 < endTime.minutesOfDay()) {
                        // When the whole hour lies strictly inside the range, minutes are dropped,
                        // e.g. 18:15 in 15:00 to 21:30 becomes 18:00; otherwise the exact average
                        // is kept.
                        midPoint = new TimeSlot(midHour, 0, MotivationSettings.SlotType.Daily);
                    } else {
                        midPoint = new TimeSlot(midHour, midMins, MotivationSettings.SlotType.Daily);
                    }
                }

                // Order is start, midpoint, end.
                slots = CollectionsKt.arrayListOf(new TimeSlot[]{startTime, midPoint, endTime});

                break;
        }

        return slots;
    }

    @Override
    public String toString() {


        return "GrowNotificationSettings(startTime=" + startTime + ", endTime=" + endTime + ", notificationIntensity=" + intensity + ')';
    }


    public MotivationSettings(TimeSlot startTime, TimeSlot endTime, IntensityLevel notificationIntensity) {

        Intrinsics.checkNotNullParameter(startTime,"startTime");
        Intrinsics.checkNotNullParameter(endTime,"endTime");
        Intrinsics.checkNotNullParameter(notificationIntensity,"notificationIntensity");

        this.startTime = startTime;
        this.endTime = endTime;
        this.intensity = notificationIntensity;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;

        if (!(obj instanceof MotivationSettings)) return false;
        else {
            MotivationSettings other = (MotivationSettings) obj;
            if (!Intrinsics.areEqual(this.startTime, other.startTime)) return false;
            if (!Intrinsics.areEqual(this.endTime, other.endTime))return false;

            return this.intensity == other.intensity;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal settings hash alike.
        int result = this.startTime.hashCode();
        result = result * 31 + this.endTime.hashCode();
        return result * 31 + this.intensity.hashCode();
    }


    public static final class TimeSlot {

        public int hour;

        public int minute;

        public final SlotType type;
        /**
         * Minutes since midnight, e.g. 07:30 gives 450; an unset -1:-1 gives -61.
         */
        public final int minutesOfDay() {
            return hour * 60 + minute;
        }

        public TimeSlot(int hour, int minute, SlotType type) {

            Intrinsics.checkNotNullParameter(type, "type");

            this.hour = hour;
            this.minute = minute;
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TimeSlot)) return false;
            TimeSlot other = (TimeSlot) obj;
            return this.hour == other.hour && this.minute == other.minute && this.type == other.type;
        }

        @Override
        public int hashCode() {
            return (this.hour * 31 + this.minute) * 31 + this.type.hashCode();
        }
    }
}
