package apptheme

import androidx.appcompat.app.AppCompatDelegate

class AppThemeAdapter {

    /**
     * The app theme the user picked; stored by AppPreferences.
     */
    enum class AppThemeMode {
        Light,
        Dark,
        System;

        fun toNightMode(): Int = when (this) {
            Light -> AppCompatDelegate.MODE_NIGHT_NO
            Dark -> AppCompatDelegate.MODE_NIGHT_YES
            System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }
}
