/*
 * Runs the gender-selection onboarding screen. The male, female and other buttons write into the
 * view model's gender value, which GenderSelectedHandler observes to restyle the buttons and
 * toggle next-step. The activity-scoped PlanViewModel seeds that value through InitialDataHandler.
 * The next-step and skip buttons report the choice to the parent fragment when it implements
 * OnBoardingButtonClicks.
 */
package ui.onboarding.select_gender

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.binding.FragmentOnboardingSelectGenderBinding
import app.ui.observe
import app.ui.base.BaseFragment
import app.ui.setDebouncedClickListener
import app.viewmodel.PlanViewModel
import com.kk.grow.motivation.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.kk.grow.motivation.ui.OnBoardingButtonClicks
import ui.onboarding.select_gender.GenderSelectViewModel as SelectGenderViewModel

class SelectGenderFragment :
    BaseFragment<SelectGenderViewModel, FragmentOnboardingSelectGenderBinding>(
        SelectGenderViewModel::class,
        InflateBindingFunction
    ) {

    fun styleButton(button: AppCompatTextView?, selected: Boolean) {
        // Returns early while detached, because requireContext below would throw without a
        // context.
        if (context == null) return
        button?.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (selected) R.color.onboarding_button_bg_color else R.color.edittext_bg_color
            )
        )

        button?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (selected) R.color.onboarding_button_text_color else R.color.onboarding_text_color
            )
        )
    }

    override val fragmentTag = "OnBoardingSelectGenderFragment"

    override fun shouldAddToBackStack() = false

    override fun onStart() {
        super.onStart()

        // A header that is not yet visible is shown 500 ms later. The delayed action reads the
        // binding again, since it may be null by then.
        val header = binding?.tvHeader ?: return

        if (header.visibility != View.VISIBLE) {
            header.postDelayed({
                binding?.tvHeader?.visibility = View.VISIBLE
            }, 500)
        }
    }

    override fun setupViews() {
        // Keeps layout-change animations in the root from also animating its parent views.
        binding?.rootLayout?.layoutTransition?.setAnimateParentHierarchy(false)

        // A gender that is still null is reported to the parent as Skipped.
        binding?.btnNextStep?.setDebouncedClickListener {
            (parentFragment as? OnBoardingButtonClicks)?.onGenderChosen(
                viewModel.gender.value ?: Gender.Skipped
            )
        }

        observe(viewModel.gender, GenderSelectedHandler(this))

        observe(sharedViewModel.plans, InitialDataHandler(this))

        binding?.btnMale?.setDebouncedClickListener {
            viewModel.gender.value = Gender.Male
        }

        binding?.btnFemale?.setDebouncedClickListener {
            viewModel.gender.value = Gender.Female
        }

        binding?.btnOther?.setDebouncedClickListener {
            viewModel.gender.value = Gender.Other
        }

        // Skip records Skipped, which unhighlights every button and hides next-step. It also
        // reports to the parent at once, with no next-step tap needed.
        binding?.btnSkip?.setDebouncedClickListener {
            val skippedGender = Gender.Skipped
            viewModel.gender.value = skippedGender
            (parentFragment as? OnBoardingButtonClicks)?.onGenderChosen(skippedGender)
        }
    }

    /**
     * Scoped to the host activity, so it is shared with other fragments there. The first read must
     * happen while attached, or requireActivity throws.
     */
    private val sharedViewModel: PlanViewModel by lazy {
        requireActivity().getViewModel<PlanViewModel>()
    }

    companion object
}
