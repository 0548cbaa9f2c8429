package com.kk.grow.motivation.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.kk.grow.motivation.ui.motivations.MotivationsActivity

class MotivationNotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Ensure intent is for showing the motivation
        if (intent?.action != "ACTION_MOTIVATION_CLICK") { return }

        // Get motivation list index
        var motivationListIndex = intent.getIntExtra(
            "MOTIVATION_LIST_INDEX", -1
        )

        // Start MotivationsActivity
        Intent(context, MotivationsActivity::class.java).apply {
            // NEW_TASK is needed because the activity is started from a receiver context, not an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            // The default -1 means no index is forwarded. Otherwise the list index goes on as it
            // is: MotivationsActivity.handleIntent shows it as the pager position.
            if (motivationListIndex > -1) {
                putExtra(
                    "MOTIVATION_LIST_INDEX",
                    motivationListIndex
                )
            }
        }.also {
            // With a null context no activity is started.
            context?.startActivity(it)
        }
    }
}
