/*
 * Copies the gender from shared onboarding data into this screen's view model, which then restyles
 * the buttons through GenderSelectedHandler. Null data is ignored.
 */
package ui.onboarding.select_gender

import app.locale.log
import com.kk.grow.motivation.ui.onboarding.data.OnBoardingData

internal class InitialDataHandler(private val fragment: SelectGenderFragment) :
    (OnBoardingData?) -> Unit {
    override fun invoke(
        data: OnBoardingData?
    ) {
        if (data == null) return

        fragment.log("onInitialDataChanged ${data.gender}")

        fragment.viewModel.gender.value = data.gender
    }
}
