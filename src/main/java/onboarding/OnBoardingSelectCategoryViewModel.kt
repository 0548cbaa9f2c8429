/*
 * Loads the initial category data once, at construction, and exposes it through the categories
 * LiveData.
 */
package onboarding

import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import app.categories.CategoriesDataEvent
import app.categories.Category
import app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingSelectCategoryViewModel : BaseViewModel() {
    /**
     * Pairs a category and its text range with an optional view; view and scale stay mutable, and
     * scale starts at 1f.
     */
    data class InitialCategoryData(
                                    var view: RelativeLayout?,
                                    val textFrom:Int,
                                    val textTo:Int,
                                    val category: Category?, var scale: Float = 1f)
    val categories: MutableLiveData<CategoriesDataEvent> = MutableLiveData()
    init {
        launch (Dispatchers.Main){
            // Assigning value directly, instead of postValue, works because this coroutine runs on
            // Dispatchers.Main.
            categories.value = motivationRepository.getInitialCategoriesData()
        }
    }
}
