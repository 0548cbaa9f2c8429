package ui.onboarding.select_gender

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentOnboardingSelectGenderBinding
import com.kk.grow.motivation.R

/**
 * Builds the binding by hand. Every looked-up view is required. A missing one throws
 * NullPointerException naming its resource, and a wrong type throws ClassCastException.
 */
internal object InflateBindingFunction :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingSelectGenderBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOnboardingSelectGenderBinding {
        // Inflated with attach set to false so the layout root is returned rather than the
        // container. Attaching is done below.
        val inflated = layoutInflater.inflate(
            R.layout.fragment_onboarding_select_gender,
            container,
            false
        )
        if (attachToParent) {
            // A null container with attachToParent true throws here.
            container!!.addView(inflated)
        }
        val id = R.id.btnFemale
        val btnFemale = (inflated.findViewById<View?>(id) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(id)}"
        )) as AppCompatTextView
        val id1 = R.id.btnMale
        val btnMale = (inflated.findViewById<View?>(id1) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(id1)}"
        )) as AppCompatTextView
        val id2 = R.id.btnNextStep
        val btnNextStep = (inflated.findViewById<View?>(id2) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(id2)}"
        )) as AppCompatTextView
        val id3 = R.id.btnOther
        val btnOther = (inflated.findViewById<View?>(id3) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(id3)}"
        )) as AppCompatTextView
        val id4 = R.id.btnSkip
        val btnSkip = (inflated.findViewById<View?>(id4) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(id4)}"
        )) as AppCompatTextView
        val id5 = R.id.insetView
        // Only checked for presence. The binding does not hold it.
        inflated.findViewById<View?>(id5) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(id5)}"
        )
        val id6 = R.id.layUserGender
        val layUserGender = (inflated.findViewById<View?>(id6) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(id6)}"
        )) as LinearLayout
        // The layout root must be a ConstraintLayout. It is passed twice, as the root and as
        // rootLayout.
        val rootView = inflated as ConstraintLayout
        val id7 = R.id.tvHeader
        val tvHeader = (inflated.findViewById<View?>(id7) ?: throw NullPointerException(
            "Missing required view with ID: ${inflated.resources.getResourceName(id7)}"
        )) as AppCompatTextView
        // Arguments are positional and must match the binding constructor's order.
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
