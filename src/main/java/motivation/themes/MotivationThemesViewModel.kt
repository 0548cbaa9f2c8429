/*
 * Holds the font and background themes being edited and the motivation shown in the preview. Both
 * themes start from the user repository's stored values, and the motivation is loaded once on the
 * IO dispatcher at creation. The getters return the LiveData value and fall back to the repository
 * when it is null.
 */
package motivation.themes

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.displaydata.DisplayMotivation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme

class MotivationThemesViewModel(
    private val motivationId: Int,
    private val isCustom: Boolean,
) : BaseViewModel() {
    val backgroundTheme = MutableLiveData(userRepository.getMotivationBackgroundTheme())
    val fontTheme = MutableLiveData(userRepository.getMotivationFontTheme())
    val motivationData = MutableLiveData<DisplayMotivation?>()

    init {
        // The lookup runs on IO, but the assignment runs on Main, where setting value is allowed.
        launch(Dispatchers.Main) {
            motivationData.value = withContext(Dispatchers.IO) { motivationRepository.getMotivation(motivationId, isCustom) }
        }
    }

    fun getBackgroundTheme(): MotivationBackgroundTheme {
        // Falls back to the repository if the LiveData holds null.
        return backgroundTheme.value ?: userRepository.getMotivationBackgroundTheme()
    }

    fun getFontTheme(): MotivationFontTheme {
        return fontTheme.value ?: userRepository.getMotivationFontTheme()
    }
}
