/*
 * Reacts to each change of the chosen gender by showing the next-step button only for a real
 * choice and restyling the three choice buttons through the fragment's styleButton, so that only
 * the chosen one looks selected.
 */
package ui.onboarding.select_gender

import app.ui.setVisibilityState

internal class GenderSelectedHandler(private val fragment: SelectGenderFragment) :
    (Gender?) -> Unit {
    override fun invoke(gender: Gender?) {
        // Skipped and null both hide the next-step button, while Male, Female or Other show it.
        // The second argument is false in every case.
        fragment.binding?.btnNextStep?.setVisibilityState(
            gender != null && gender != Gender.Skipped,
            false
        )

        when (gender) {
            Gender.Male -> {
                fragment.styleButton(fragment.binding?.btnFemale, false)
                fragment.styleButton(fragment.binding?.btnMale, true)
                fragment.styleButton(fragment.binding?.btnOther, false)
            }

            Gender.Female -> {
                fragment.styleButton(fragment.binding?.btnFemale, true)
                fragment.styleButton(fragment.binding?.btnMale, false)
                fragment.styleButton(fragment.binding?.btnOther, false)
            }

            Gender.Other -> {
                fragment.styleButton(fragment.binding?.btnFemale, false)
                fragment.styleButton(fragment.binding?.btnMale, false)
                fragment.styleButton(fragment.binding?.btnOther, true)
            }

            // Skipped leaves all three buttons in their unselected style.
            Gender.Skipped -> {
                fragment.styleButton(fragment.binding?.btnFemale, false)
                fragment.styleButton(fragment.binding?.btnMale, false)
                fragment.styleButton(fragment.binding?.btnOther, false)
            }

            // Null leaves the button styles as they are, and only the next-step visibility above
            // is updated.
            null -> { }
        }
    }
}
