/*
 * Cancels and re-creates the daily motivation alarms from the settings stored in the prefs.
 * resetAlarms first cancels the alarm of each of the three slot types when settings exist. It then
 * reads the settings again and asks them for their slots. For each slot with a set time, it saves
 * the next occurrence of that time in the prefs and schedules an alarm-clock broadcast to the
 * receiver for it. Cancelling and scheduling build the intent with the same component, action and
 * request code, which is what lets the cancel match the PendingIntent created earlier.
 */
package app.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.kk.grow.motivation.notification.AlarmManagerBroadcastReceiver;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPrefs;

public final class AlarmScheduler {

    public final Context context;

    public final AppPrefs prefs;

    public final AlarmManager alarmManager;


    public final void resetAlarms() {
        MotivationSettings currentSettings = prefs.getGrowNotificationSettings();
        // Only the types of these slots are used; the -1 times are placeholders, so all three
        // types are cancelled whatever the settings hold.
        List<MotivationSettings.TimeSlot> everySlot = java.util.Arrays.asList(new MotivationSettings.TimeSlot(-1, -1, MotivationSettings.SlotType.Morning),
                new MotivationSettings.TimeSlot(-1, -1, MotivationSettings.SlotType.Daily), new MotivationSettings.TimeSlot(-1, -1, MotivationSettings.SlotType.Evening));

        // Cancel the alarms of all slots before scheduling them again
        if (currentSettings != null) {
            // Every slot type is cancelled, also those the settings no longer have, so a slot that lost
            // its time stops firing.
            for (MotivationSettings.TimeSlot slot : everySlot) {
                // Request code is the slot's notification id plus 888, e.g. Morning 777 gives
                // 1665; it must stay equal to the code used when scheduling below.
                int alarmId = slot.type.getNotificationId() + 888;
                Intent alarmIntent = new Intent(context, AlarmManagerBroadcastReceiver.class);
                alarmIntent.setAction("ACTION_SEND_NOTIFICATION");
                alarmIntent.putExtra("MOTIVATION_TIME_TYPE", slot.type.getType());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context,
                        alarmId,
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );


                // The manager is null when the system service could not be obtained in the
                // constructor; the PendingIntent itself is still cancelled.
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                }
                if (pendingIntent != null) {
                    pendingIntent.cancel();
                }

            }
        }

        // Re-read so that scheduling works from the current stored settings.
        currentSettings = prefs.getGrowNotificationSettings();

        // Without settings, nothing is rescheduled and any alarms cancelled above stay off.
        if(currentSettings == null) return;

        List<MotivationSettings.TimeSlot> slots = currentSettings.buildSlots();

        for (MotivationSettings.TimeSlot slot : slots) {
            // A -1 hour or minute marks an unset time, which buildSlots may return for the Daily
            // midpoint; such slots get no alarm.
            boolean haveTime = slot.hour != -1 && slot.minute != -1;
            if (haveTime) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, slot.hour);
                calendar.set(Calendar.MINUTE, slot.minute);
                calendar.set(Calendar.SECOND, 0);
                // A time already passed today is scheduled for tomorrow
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    // E.g. a 07:30 slot computed at 09:00 moves to 07:30 the next day.
                    calendar.add(Calendar.DATE, 1);
                }

                int alarmId = slot.type.getNotificationId() + 888;
                Intent alarmIntent = new Intent(context, AlarmManagerBroadcastReceiver.class);
                alarmIntent.setAction("ACTION_SEND_NOTIFICATION");
                alarmIntent.putExtra("MOTIVATION_TIME_TYPE", slot.type.getType());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context,
                        alarmId,
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );
                Intrinsics.checkNotNullExpressionValue(pendingIntent,
                        "getBroadcast(\n          \u2026.FLAG_IMMUTABLE\n        )");

                // Stores the epoch milliseconds of the next firing for this slot type, even when
                // no AlarmManager is available.
                prefs.saveAlarmTime(calendar.getTime().getTime(), slot.type);
                // The same broadcast PendingIntent serves as both the alarm operation and the
                // alarm clock's show intent.
                if(alarmManager != null) alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(
                        calendar.getTime().getTime(), pendingIntent), pendingIntent);
            }
        }

    }


    public AlarmScheduler(Context context, AppPrefs prefs) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");

        this.context = context;
        this.prefs = prefs;

        AlarmManager alarmManager;
        // A failure to get the service leaves the manager null, and resetAlarms then skips every
        // AlarmManager call.
        try {
            alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        } catch (Exception e) {
            alarmManager = null;
        }


        this.alarmManager = alarmManager;
    }

}
