package app.tutorial

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.kk.grow.motivation.motivations.categories.DisplayCategory

/** The second main-tutorial step shows the selected category, read from the preferences. */
class TutorialViewModel : BaseViewModel() {
    val selectedCategory = MutableLiveData<DisplayCategory?>(getSelectedCategory())
}
