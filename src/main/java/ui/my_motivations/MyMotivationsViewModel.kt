package ui.my_motivations

import androidx.lifecycle.LiveData
import app.displaydata.DisplayDataManager
import app.motivation2.MyMotivation
import app.ui.base.BaseViewModel
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import preferences.AppPrefs

/** The own motivations, the store behind them and their shuffle setting. */
class MyMotivationsViewModel : BaseViewModel() {

    /** Whether own motivations are shown shuffled (stored in the preferences). */
    inner class State {
        var isShuffled: Boolean
            get() = userRepository.isMyMotivationsShuffled()
            set(value) = userRepository.setMyMotivationsShuffled(value)
    }

    val state = State()
    val displayDataManager: DisplayDataManager get() = motivationRepository
    val motivationsLiveData: LiveData<List<MyMotivation>> = motivationRepository.myMotivations
}

/** The selected category under the name the my-motivations screen reads it by. */
internal val AppPrefs.currentCategory: DisplayCategory? get() = getSelectedCategory()
