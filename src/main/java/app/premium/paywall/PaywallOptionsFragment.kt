/*
 * Shows the annual and monthly subscription plans with their prices, fills the main button and
 * footer with text that depends on the trial offer and the user's trial eligibility, and starts a
 * purchase. setupViews registers three observers on the view model: the SKU list fills prices and
 * texts, annualSelected restyles the two plan buttons through updatePlanButton, and purchaseEvent
 * closes the paywall once a Ready event arrives. Click handlers only write annualSelected or call
 * the billing manager, and the observers do the rendering. Every observer looks SKUs up by the IDs
 * grow_premium_annual and grow_premium_month and does nothing if either one is absent.
 */
package app.premium.paywall

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.anim.PriceFormatter
import app.anim.SubscriptionTrial.CustomDuration
import app.anim.SubscriptionTrial.NoTrial as NonTrial
import app.anim.SubscriptionTrial.OneWeek
import app.anim.SubscriptionTrial.ThreeDays
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.setDebouncedClickListener
import app.ui.setVisibilityState
import app.ui.startAnimationDrawable
import com.kk.grow.motivation.R
import billing.BillingManager
import com.kk.grow.motivation.databinding.FragmentPaywallOptionsBinding
import java.lang.ref.WeakReference

class PaywallOptionsFragment : BaseFragment<PaywallViewModel, FragmentPaywallOptionsBinding>(PaywallViewModel::class, PaywallOptionsBindingInflater) {

    override val fragmentTag: String = "PaywallOptionsFragment"

    /**
     * Holds the host activity through a weak reference; it stays null when no activity is
     * attached, and every navigation call uses ?. so it then does nothing.
     */
    var activityRef: FragmentNavigator<HostActivity>? = null


    override fun shouldAddToBackStack(): Boolean {
        return true
    }

    override val opType: FragmentOpType? get() {
        return FragmentOpType.Hide
    }


    override fun setupViews() {

        activity?.let {
            // The cast throws ClassCastException if the fragment is hosted by any activity other
            // than HostActivity.
            activityRef = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }

        observe(viewModel.skuList) {
            // Both SKUs must be in the list; a null list or a missing ID leaves all texts
            // unchanged.
            val annual = it?.find { sku -> sku.sku == "grow_premium_annual" } ?: return@observe
            val monthly = it.find { sku -> sku.sku == "grow_premium_month" } ?: return@observe

            // The annual price goes through PriceFormatter, while the monthly one shows the
            // store's raw price string.
            binding?.tvAnnualPrice?.text = PriceFormatter.formatPrice(annual.toSkuDetails())
            binding?.tvMonthlyPrice?.text = monthly.toSkuDetails().price

            // The trial the annual SKU offers this user (none when the user can't use a trial).
            val trial = PriceFormatter.getTrialOffer(annual.toSkuDetails(), viewModel.isTrialEligible())
            // The disclaimer is shown only when the annual SKU offers some trial and the user is
            // eligible for it.
            binding?.tbDisclaimer?.setVisibilityState(
                trial !is NonTrial && viewModel.isTrialEligible(),
                fade = true
            )

            val isEligibleForFreeTrial = viewModel.isTrialEligible()
            // The when covers every trial type without an else. In each branch a user who is not
            // eligible gets the monthly footer and the generic button text. For example, an
            // eligible user with CustomDuration of 14 gets "14" in both the button and the footer
            // strings.
            when (trial) {
                is CustomDuration -> {
                    val dayString = trial.duration.toString()
                    if (isEligibleForFreeTrial) {
                        binding?.tvPriceGeneral?.text = getString(
                            R.string.premium_button_footer_custom_duration,
                            dayString, annual.toSkuDetails().price
                        )
                        binding?.tvBtnPremium?.text = getString(
                            R.string.premium_cardview_button_custom_duration,
                            dayString
                        )
                    } else {
                        binding?.tvPriceGeneral?.text =
                            getString(R.string.premium_button_footer_non_trial_month, monthly.toSkuDetails().price)
                        binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
                    }
                }
                is NonTrial -> {
                    binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
                    if (isEligibleForFreeTrial) {
                        binding?.tvPriceGeneral?.text =
                            getString(R.string.premium_button_footer_non_trial, annual.toSkuDetails().price)
                    } else {
                        binding?.tvPriceGeneral?.text =
                            getString(R.string.premium_button_footer_non_trial_month, monthly.toSkuDetails().price)
                    }
                }
                is OneWeek -> {
                    if (isEligibleForFreeTrial) {
                        binding?.tvBtnPremium?.text = getString(R.string.premium_cardview_button_one_week)
                        binding?.tvPriceGeneral?.text =
                            getString(R.string.premium_button_footer_one_week, annual.toSkuDetails().price)
                    } else {
                        binding?.tvPriceGeneral?.text =
                            getString(R.string.premium_button_footer_non_trial_month, monthly.toSkuDetails().price)
                        binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
                    }
                }
                is ThreeDays -> {
                    if (isEligibleForFreeTrial) {
                        binding?.tvBtnPremium?.text = getString(R.string.premium_cardview_button_3_days)
                        binding?.tvPriceGeneral?.text =
                            getString(R.string.premium_button_footer_three_days, annual.toSkuDetails().price)
                    } else {
                        binding?.tvPriceGeneral?.text =
                            getString(R.string.premium_button_footer_non_trial_month, monthly.toSkuDetails().price)
                        binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
                    }
                }
            }
        }
        observe(viewModel.purchaseEvent) {
            when (it) {
                is BillingManager.BillingEvent.Ready -> {
                    // On Ready, the success dialog is shown first, then the back stack is popped
                    // to the PremiumPaywallFragment tag and then to this fragment; other billing
                    // events are ignored.
                    activityRef?.showDialog(
                        "YouArePremiumDialog",
                        null
                    )
                    activityRef?.popBackStackToTag("PremiumPaywallFragment")
                    activityRef?.popBackStackToFragment(this@PaywallOptionsFragment)
                }
                else -> {}
            }
        }
        // A null value is skipped; true highlights the annual button and false highlights the
        // monthly one, so exactly one is highlighted.
        observe(viewModel.annualSelected) { selected ->
            if (selected==null) return@observe

            updatePlanButton(binding?.tvAnnualButton, selected)
            updatePlanButton(binding?.tvMonthlyButton, !selected)

            // These lookups read premiumSkus rather than skuList; the monthly result is thrown
            // away and only guards against a missing SKU.
            val annual = viewModel.premiumSkus?.find { it.sku == "grow_premium_annual" } ?: return@observe
            viewModel.premiumSkus?.find { it.sku == "grow_premium_month" } ?: return@observe

            val trial = PriceFormatter.getTrialOffer(annual.toSkuDetails(), viewModel.isTrialEligible())

            // Here visibility also follows the annual selection. Whichever observer
            // fires last decides the disclaimer.
            binding?.tbDisclaimer?.setVisibilityState(
                trial !is NonTrial && selected==true,
                fade = true
            )
        }

        // If the binding is null, no click listeners are set and the background animation does not
        // start.
        binding?.apply {
            // Set the onClick listeners for the buttons
            btnGoBG.startAnimationDrawable() // Start animation

            btnClose.setDebouncedClickListener {
                activityRef?.popBackStackToFragment(this@PaywallOptionsFragment)
            }
            btnGoPremium.setDebouncedClickListener {
                activity?.let {
                    // Eligible users buy whichever plan is selected, while users who are not
                    // eligible always get the monthly SKU no matter which button is highlighted.
                    val skuDetails = if (viewModel.isTrialEligible()) {
                        viewModel.getSelectedSkuDetails()
                    } else {
                        viewModel.skuList.value?.find { it.sku == "grow_premium_month" }?.toSkuDetails()
                    }
                    viewModel.billingManager.launchPurchaseFlow(skuDetails, requireActivity())
                }
            }
            btnAnnual.setDebouncedClickListener {
                // Writing the value triggers the annualSelected observer, which does the
                // restyling; the clicks change no views directly.
                viewModel.annualSelected.value = true
            }
            btnMonthly.setDebouncedClickListener {
                viewModel.annualSelected.value = false
            }
        }
    }

    /**
     * Styles one plan button as selected or not, then rewrites tvBtnPremium and tvPriceGeneral for
     * the current trial. It is called once for each button, so the texts are written twice with
     * the same values. Without a context it does nothing, and without both SKUs only the styling
     * is applied.
     */
    fun updatePlanButton(textView: AppCompatTextView?, isSelected: Boolean) {
        if (context==null) return
        textView?.setBackgroundResource(
            if (isSelected) R.drawable.gr_premium_button else android.R.color.transparent
        )
        // A selected button shows white text on the premium gradient, and an unselected one shows
        // the theme text color on a transparent background.
        val color = if (isSelected) Color.WHITE else requireContext().getColor(R.color.theme_text_main_color)
        textView?.setTextColor(color)

        val annualSku = viewModel.premiumSkus?.find { it.sku == "grow_premium_annual" } ?: return
        val monthlySku = viewModel.premiumSkus?.find { it.sku == "grow_premium_month" } ?: return

        val trial = PriceFormatter.getTrialOffer(annualSku.toSkuDetails(), viewModel.isTrialEligible())
        val isEligibleForFreeTrial = viewModel.isTrialEligible()

        // The mapping from trial type and eligibility to texts repeats the skuList observer's, so
        // both must be changed together or the texts will differ depending on which observer ran
        // last.
        when (trial) {
            is CustomDuration -> {
                val dayString = trial.duration.toString()
                if (isEligibleForFreeTrial) {
                    binding?.tvBtnPremium?.text =
                        getString(R.string.premium_cardview_button_custom_duration, dayString)
                    binding?.tvPriceGeneral?.text = getString(
                        R.string.premium_button_footer_custom_duration,
                        dayString,
                        annualSku.toSkuDetails().price
                    )
                } else {
                    binding?.tvPriceGeneral?.text = getString(
                        R.string.premium_button_footer_non_trial_month,
                        monthlySku.toSkuDetails().price
                    )
                    binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
                }
            }
            is OneWeek -> {
                if (isEligibleForFreeTrial) {
                    binding?.tvBtnPremium?.text = getString(R.string.premium_cardview_button_one_week)
                    binding?.tvPriceGeneral?.text = getString(
                        R.string.premium_button_footer_one_week,
                        annualSku.toSkuDetails().price
                    )
                } else {
                    binding?.tvPriceGeneral?.text = getString(
                        R.string.premium_button_footer_non_trial_month,
                        monthlySku.toSkuDetails().price
                    )
                    binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
                }
            }
            is ThreeDays -> {
                if (isEligibleForFreeTrial) {
                    binding?.tvBtnPremium?.text = getString(R.string.premium_cardview_button_3_days)
                    binding?.tvPriceGeneral?.text = getString(
                        R.string.premium_button_footer_three_days,
                        annualSku.toSkuDetails().price
                    )
                } else {
                    binding?.tvPriceGeneral?.text = getString(
                        R.string.premium_button_footer_non_trial_month,
                        monthlySku.toSkuDetails().price
                    )
                    binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
                }
            }
            is NonTrial -> {
                binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
                if (isEligibleForFreeTrial) {
                    binding?.tvPriceGeneral?.text = getString(
                        R.string.premium_button_footer_non_trial,
                        annualSku.toSkuDetails().price
                    )
                } else {
                    binding?.tvPriceGeneral?.text = getString(
                        R.string.premium_button_footer_non_trial_month,
                        monthlySku.toSkuDetails().price
                    )
                }
            }
        }

    }

    companion object
}
