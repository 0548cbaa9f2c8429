package ui.onboarding.select_gender

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel

/** The gender picked on the gender page; null until one is picked or prefilled. */
class GenderSelectViewModel : BaseViewModel() {
    val gender = MutableLiveData<Gender>()
}
