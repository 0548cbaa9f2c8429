/*
 * Lets the user edit their name and gender and save both through the view model's repository.
 * setupViews fills the name field from the view model. The three gender buttons write into
 * genderLiveData, whose observer onGenderChanged recolors the buttons so the chosen one stands
 * out. Save writes name and gender, shows a toast and calls popBackStackToFragment with this
 * fragment; close makes the same call without saving. onDestroy hides the keyboard, and the
 * closing overrides give the base class back stack, tag and Hide operation settings.
 */
package search

import android.content.res.ColorStateList
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.hideKeyboard
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import app.binding.FragmentPersonalInformationBinding
import ui.onboarding.select_gender.Gender
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import java.lang.ref.WeakReference

class PersonalInformationFragment :
    BaseFragment<PersonalInformationViewModel, FragmentPersonalInformationBinding>(
        PersonalInformationViewModel::class,
        FragmentPersonalInformationBinding::inflate
    ) {

    private var activityRef: FragmentNavigator<HostActivity>? = null
    /**
     * Returned as fragmentTag.
     */
    private val TAG = "PersonalInformationFragment"

    override fun setupViews() {
        if (activity != null) {
            activityRef = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }
        // Close leaves without writing anything to the repository.
        binding?.btnClose?.setDebouncedClickListener {
            activityRef?.popBackStackToFragment(this)
        }
        // The gender buttons only change genderLiveData; nothing is stored until save is pressed.
        binding?.btnMale?.setDebouncedClickListener {
            viewModel.genderLiveData.value = Gender.Male
        }
        binding?.btnFemale?.setDebouncedClickListener {
            viewModel.genderLiveData.value = Gender.Female
        }
        binding?.btnOther?.setDebouncedClickListener {
            viewModel.genderLiveData.value = Gender.Other
        }
        binding?.btnSave?.setDebouncedClickListener {
            // A null field text saves an empty name, and a gender never chosen is saved as
            // Skipped.
            viewModel.userRepository.setUserName(binding?.etName?.text?.toString().orEmpty())
            viewModel.userRepository.setUserGender(viewModel.genderLiveData.value ?: Gender.Skipped)
            // The toast is shown only while attached, since requireActivity would throw otherwise.
            if (activity != null) {
                Toast.makeText(
                    requireActivity(), R.string.personal_information_updated,
                    Toast.LENGTH_LONG
                ).show()
            }
            activityRef?.popBackStackToFragment(this)
        }
        // Registered after the click listeners, so each value the buttons set is reflected in the
        // button colors.
        observe(viewModel.genderLiveData, ::onGenderChanged)
        binding?.etName?.setText(
            viewModel.userName
        )
        // Keep the name field from grabbing focus when the screen opens
        binding?.etName?.clearFocus()
        // Moving focus to the root layout keeps the keyboard closed until the user taps the field.
        binding?.rootLayout?.requestFocus()
        binding?.etName?.setOnEditorActionListener(NameEditorActionListener(this))
    }

    /**
     * A selected button takes the onboarding button background and text colors, while an
     * unselected one gets the edit-text background and onboarding text color. Returns early when
     * detached, where requireContext would throw.
     */
    private fun updateButtonColors(textView: AppCompatTextView?, isSelected: Boolean) {
        if (context == null) return
        textView?.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (isSelected) R.color.onboarding_button_bg_color else R.color.edittext_bg_color
            )
        )
        textView?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isSelected) R.color.onboarding_button_text_color else R.color.onboarding_text_color
            )
        )
    }

    override fun onDestroy() {
        // Before API R the activity window's soft input mode is reset to unspecified on the way
        // out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The keyboard is hidden through the field's insets controller on R and later, or
            // through hideKeyboard on older versions.
            binding?.etName?.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            binding?.etName?.hideKeyboard()
        }
        super.onDestroy()
    }

    private fun onGenderChanged(gender: Gender?) {
        // Male, Female or Other highlights exactly one button, Skipped clears all three, and null
        // leaves the colors unchanged.
        when (gender) {
            Gender.Skipped -> {
                updateButtonColors(binding?.btnMale, false)
                updateButtonColors(binding?.btnFemale, false)
                updateButtonColors(binding?.btnOther, false)
            }

            Gender.Male -> {
                updateButtonColors(binding?.btnMale, true)
                updateButtonColors(binding?.btnFemale, false)
                updateButtonColors(binding?.btnOther, false)
            }

            Gender.Female -> {
                updateButtonColors(binding?.btnMale, false)
                updateButtonColors(binding?.btnFemale, true)
                updateButtonColors(binding?.btnOther, false)
            }

            Gender.Other -> {
                updateButtonColors(binding?.btnMale, false)
                updateButtonColors(binding?.btnFemale, false)
                updateButtonColors(binding?.btnOther, true)
            }

            null -> {}
        }
    }

    override fun shouldAddToBackStack() = true

    override val fragmentTag: String get() {
        return TAG
    }

    override val opType: FragmentOpType? get() {
        return FragmentOpType.Hide
    }

    companion object {

    }
}
