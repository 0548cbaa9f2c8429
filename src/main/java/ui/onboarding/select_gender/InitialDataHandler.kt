package ui.onboarding.select_gender

import app.locale.log
import com.kk.grow.motivation.ui.onboarding.data.OnBoardingData

internal class InitialDataHandler(private val fragment: SelectGenderFragment) :
    (OnBoardingData?) -> Unit {
    override fun invoke(
        it: OnBoardingData?
    ) {
        // Null data keeps the current selection.
        if (it == null) return

        fragment.log("onInitialDataChanged ${it.gender}")

        fragment.viewModel.gender.value = it.gender
    }
}
