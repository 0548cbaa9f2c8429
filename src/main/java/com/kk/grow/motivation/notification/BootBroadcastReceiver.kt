package com.kk.grow.motivation.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notify.AlarmScheduler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin's inject is lazy, so the AlarmScheduler is resolved only when alarmScheduler is first read.
 */
class BootBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val alarmScheduler by inject<AlarmScheduler>()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Alarms do not survive a restart: set them again from the stored settings.
        alarmScheduler.resetAlarms()
    }
}
