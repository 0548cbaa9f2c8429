package ui.alarmdialog

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment

/** "Settings": opens the system's exact-alarm setting (it exists from API 31). */
class OpenSettingsClickHandler(private val dialog: DialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dialog.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
        }
    }
}
