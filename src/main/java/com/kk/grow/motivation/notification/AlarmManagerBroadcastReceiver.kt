package com.kk.grow.motivation.notification

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.displaydata.DisplayDataManager
import app.displaydata.DisplayMotivation as Motivation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.locale.LocaleHelper
import app.notify.AlarmScheduler
import app.notify.MotivationSettings
import app.notify.NotificationHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class AlarmManagerBroadcastReceiver : BroadcastReceiver(), KoinComponent, CoroutineScope {

    /* Used to get access to Services */
    private val alarmScheduler by inject<AlarmScheduler>()
    private val displayDataManager by inject<DisplayDataManager>()

    private var job: Job = Job()

    /**
     * Main is only the default; onReceive switches its coroutine to Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // Ensure intent is for displaying a notification
        if (intent?.action != "ACTION_SEND_NOTIFICATION") { return }

        // Ensure time type
        val timeType = intent.getIntExtra(
            "MOTIVATION_TIME_TYPE", -1
        )
        // A missing MOTIVATION_TIME_TYPE extra reads as -1 and drops the alarm.
        if (timeType == -1) { return }

        // Ensure valid slot type
        val slotType = MotivationSettings.SlotType.values().firstOrNull {
            // A time type matching no SlotType also drops the alarm silently.
            it.getType() == timeType
        } ?: return

        // The alarm clock fires once: the slots are set again for their next time.
        alarmScheduler.resetAlarms()

        // launch returns at once, so onReceive finishes before the notification work runs.
        launch(Dispatchers.IO) {
            // No notification is shown while the app is visible in the foreground.
            if (isAppInForeground(context)) {
                return@launch
            }

            // Get next notification
            val next: Pair<Int, Motivation> =
                 displayDataManager.getNextNotificationMotivation() ?: return@launch

            // Send notification
            NotificationHelper.INSTANCE.showNotification(
                LocaleHelper.INSTANCE.wrapContext(context),
                next.second,
                slotType,
                next.first
            )
        }
    }

    // Used to help determine if app is in the foreground
    private fun isAppInForeground(context: Context?): Boolean {

        // A null context counts as background, so sending still goes ahead.
        if (context == null) { return false }

        // Get activity manager
        val activityManager = try {
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        } catch (e: Exception) {
            // Failing to get the ActivityManager is also treated as background.
            null
        }

        // Iterate processes and return true when there is a match and app is in the foreground
        activityManager?.runningAppProcesses?.forEach {
            // Matching by uid means any process of this app in the foreground counts.
            if (it.uid == context.applicationInfo.uid && it.importance ==
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }

        return false
    }
}
