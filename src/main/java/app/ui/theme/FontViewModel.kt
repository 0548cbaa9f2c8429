/*
 * Holds the chosen motivation and the background and font themes being edited; the motivation
 * loads once on the IO dispatcher at construction, and unset themes fall back to the user
 * repository's stored values.
 */
package app.ui.theme

import androidx.lifecycle.MutableLiveData
import app.displaydata.DisplayMotivation
import app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme

class FontViewModel(val motivationId: Int, val isCustom: Boolean) : BaseViewModel() {

    val currentBackgroundThemeData = MutableLiveData<MotivationBackgroundTheme>()
    val currentFontThemeData = MutableLiveData<MotivationFontTheme>()
    val themeLiveData = MutableLiveData<DisplayMotivation>()

    /** The names FontFragment sets and observes the two themes by. */
    val backgroundThemeData get() = currentBackgroundThemeData
    val fontThemeData get() = currentFontThemeData

    init {
        launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread; observers of themeLiveData
            // see the result later.
            themeLiveData.postValue(motivationRepository.getMotivation(motivationId, isCustom))
        }
    }

    /**
     * Returns the stored theme until a value is set here.
     */
    fun getCurrentBackgroundTheme(): MotivationBackgroundTheme =
        currentBackgroundThemeData.value ?: userRepository.getMotivationBackgroundTheme()

    fun getCurrentFontTheme(): MotivationFontTheme =
        currentFontThemeData.value ?: userRepository.getMotivationFontTheme()
}
