/*
 * Builds the view binding for the gender-selection screen. It inflates the layout, attaches it if
 * asked, then looks up each required child view by ID and casts it to its expected type. A missing
 * view fails at once with a NullPointerException naming the resource, and a view of another type
 * fails with a ClassCastException. SelectGenderFragment hands this object to its base class as the
 * inflate function.
 */
package ui.onboarding.select_gender

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentOnboardingSelectGenderBinding
import com.kk.grow.motivation.R

internal object InflateBindingFunction :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingSelectGenderBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOnboardingSelectGenderBinding {
        // Inflates with attachToRoot false so layout params come from the container without adding
        // the view yet. Any attaching is done explicitly just below.
        val inflated = layoutInflater.inflate(
            R.layout.fragment_onboarding_select_gender,
            container,
            false
        )
        // When attachToParent is true, container must be non-null, or the !! throws.
        if (attachToParent) {
            container!!.addView(inflated)
        }
        val btnFemaleId = R.id.btnFemale
        val btnFemale = (inflated.findViewById<View?>(btnFemaleId) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(btnFemaleId)}"
        )) as AppCompatTextView
        val btnMaleId = R.id.btnMale
        val btnMale = (inflated.findViewById<View?>(btnMaleId) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(btnMaleId)}"
        )) as AppCompatTextView
        val btnNextStepId = R.id.btnNextStep
        val btnNextStep = (inflated.findViewById<View?>(btnNextStepId) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(btnNextStepId)}"
        )) as AppCompatTextView
        val btnOtherId = R.id.btnOther
        val btnOther = (inflated.findViewById<View?>(btnOtherId) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(btnOtherId)}"
        )) as AppCompatTextView
        val btnSkipId = R.id.btnSkip
        val btnSkip = (inflated.findViewById<View?>(btnSkipId) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(btnSkipId)}"
        )) as AppCompatTextView
        val insetViewId = R.id.insetView
        // insetView is only checked for presence. No reference to it is kept in the binding.
        inflated.findViewById<View?>(insetViewId) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(insetViewId)}"
        )
        val layUserGenderId = R.id.layUserGender
        val layUserGender = (inflated.findViewById<View?>(layUserGenderId) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(layUserGenderId)}"
        )) as LinearLayout
        // The inflated root must be a ConstraintLayout or this cast throws. The same instance
        // fills two constructor slots below, the first and the eighth.
        val rootView = inflated as ConstraintLayout
        val tvHeaderId = R.id.tvHeader
        val tvHeader = (inflated.findViewById<View?>(tvHeaderId) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(tvHeaderId)}"
        )) as AppCompatTextView
        // Several arguments share the type AppCompatTextView, so swapping any of them would still
        // compile but would bind the wrong views. The order must match the binding constructor
        // exactly.
        return FragmentOnboardingSelectGenderBinding(
            rootView,
            btnFemale,
            btnMale,
            btnNextStep,
            btnOther,
            btnSkip,
            layUserGender,
            rootView,
            tvHeader
        )
    }
}
