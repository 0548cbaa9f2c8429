/*
 * Inflates the paywall options layout, optionally attaches it to the given parent, checks that
 * every expected child view exists, and wraps the root plus a subset of those views in the
 * generated binding class. The object is itself a function of type (LayoutInflater, ViewGroup?,
 * Boolean) -> binding, so it can be handed to code that expects an inflater function, as
 * PaywallOptionsFragment does through its base class. A missing ID makes inflation throw
 * NullPointerException with the resource name, so a broken layout fails at once rather than at
 * first use of a view.
 */
package app.premium.paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.FragmentPaywallOptionsBinding

object PaywallOptionsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaywallOptionsBinding {

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, addToView: Boolean): FragmentPaywallOptionsBinding {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which the root cast below depends on; attaching is then done by hand on the next line.
        val view = layoutInflater.inflate(R.layout.fragment_paywall_options, viewGroup, false)
        // When addToView is true the parent must not be null, or the !! throws.
        if (addToView) viewGroup!!.addView(view)

        // Every view is required; the first missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups run in this order, so an error reports the first missing view; animation,
        // bottomLay, insetView, layPremiumFeatures, layPremiumOptions, layRequiredInfo and
        // tvHeader are only checked for presence here and are not passed to the binding.
        val animation: LottieAnimationView = requireChild(R.id.animation)
        val bottomLay: LinearLayout = requireChild(R.id.bottomLay)
        val btnAnnual: LinearLayout = requireChild(R.id.btnAnnual)
        val btnClose: AppCompatImageView = requireChild(R.id.btnClose)
        val btnGoBG: View = requireChild(R.id.btnGoBG)
        val btnGoPremium: RelativeLayout = requireChild(R.id.btnGoPremium)
        val btnMonthly: LinearLayout = requireChild(R.id.btnMonthly)
        val insetView: View = requireChild(R.id.insetView)
        val layPremiumFeatures: LinearLayout = requireChild(R.id.layPremiumFeatures)
        val layPremiumOptions: LinearLayout = requireChild(R.id.layPremiumOptions)
        val layRequiredInfo: LinearLayout = requireChild(R.id.layRequiredInfo)
        val tbDisclaimer: AppCompatTextView = requireChild(R.id.tbDisclaimer)
        val tvAnnualButton: AppCompatTextView = requireChild(R.id.tvAnnualButton)
        val tvAnnualPrice: AppCompatTextView = requireChild(R.id.tvAnnualPrice)
        val tvBtnPremium: AppCompatTextView = requireChild(R.id.tvBtnPremium)
        val tvHeader: AppCompatTextView = requireChild(R.id.tvHeader)
        val tvMonthlyButton: AppCompatTextView = requireChild(R.id.tvMonthlyButton)
        val tvMonthlyPrice: AppCompatTextView = requireChild(R.id.tvMonthlyPrice)
        val tvPriceGeneral: AppCompatTextView = requireChild(R.id.tvPriceGeneral)

        // The root must be a ConstraintLayout or the cast throws ClassCastException; the twelve
        // child views must follow the binding constructor's parameter order.
        val binding =
            FragmentPaywallOptionsBinding(
                view as ConstraintLayout
                , btnAnnual
                , btnClose
                , btnGoBG
                , btnGoPremium
                , btnMonthly
                , tbDisclaimer
                , tvAnnualButton
                , tvAnnualPrice
                , tvBtnPremium
                , tvMonthlyButton
                , tvMonthlyPrice
                , tvPriceGeneral
            )

        return binding
    }
}
