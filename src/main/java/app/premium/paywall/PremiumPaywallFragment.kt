/*
 * Presents the premium paywall built around the annual plan. setupViews creates the navigator from
 * the host activity and subscribes to the view model's SKU list and purchase events. It also binds
 * the close, other-options and purchase buttons and starts the background animation. When SKUs
 * arrive, onSkuDetailsLoaded picks the annual SKU and fills the monthly price, disclaimer, footer
 * and button texts according to the trial offer. A Ready purchase event shows the premium dialog
 * and pops back. Both callbacks navigate through the navigator, which stays null until setupViews
 * has run with an attached activity, so calls made before then do nothing.
 */
package app.premium.paywall

import app.anim.PriceFormatter
import app.anim.SubscriptionTrial
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.setDebouncedClickListener
import app.ui.setVisibilityState
import app.ui.ViewUtils.startAnimationDrawable
import billing.BillingManager
import billing.sku.SkuEntity
import com.kk.grow.motivation.R
import app.binding.FragmentPremiumPaywallBinding
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import java.lang.ref.WeakReference

class PremiumPaywallFragment :
        BaseFragment<PaywallViewModel, FragmentPremiumPaywallBinding>(
                PaywallViewModel::class, FragmentPremiumPaywallBinding::inflate
        ) {

    override val fragmentTag = "PremiumPaywallFragment"
    override fun shouldAddToBackStack() = true
    override val opType = FragmentOpType.Hide

    // Callback to navigate back to the previous fragment
    private var navigator: FragmentNavigator<HostActivity>? = null

    override fun setupViews() {
        // The cast throws if the host is a different activity; the WeakReference lets the
        // navigator reach the activity without keeping it alive.
        activity?.let {
            // Callback to navigate back to the previous fragment
            navigator = FragmentNavigator(WeakReference(it as HostActivity))
        }

        // Inside apply, this is the view model, so fragment members are reached with the
        // this@PremiumPaywallFragment label.
        viewModel.apply {
            // Hook to LiveData update
            observe(favoritesData, this@PremiumPaywallFragment::onSkuDetailsLoaded)

            // Hook to purchase events
            observe(purchaseState, this@PremiumPaywallFragment::onPurchaseCompleted)

            // Close
            binding?.btnClose?.setDebouncedClickListener {
                navigator?.popBackStackToFragment(this@PremiumPaywallFragment)
            }

            // Go to PaywallOptionsFragment
            binding?.btnOtherOptions?.setDebouncedClickListener {
                // Navigate to PaywallOptionsFragment so users can pick another option
                navigator?.navigateTo("PaywallOptionsFragment", null)
            }

            // Premium Button
            binding?.btnGoPremium?.setDebouncedClickListener {
                // Launch the billing flow for the annual plan
                activity?.apply {
                    // When annualSkuDetails is null the tap does nothing; requireActivity cannot
                    // throw here because activity was already checked non-null.
                    annualSkuDetails?.let { skuDetails ->
                        billingManager.launchPurchaseFlow(
                                skuDetails, requireActivity()
                        )
                    }
                }
            }

            // Animate btnGoBG
            binding?.apply {
                startAnimationDrawable(btnGoBG)
            }
        }
    }

    /**
     * A null list, or one without the grow_premium_annual SKU, leaves every price view unchanged,
     * so the texts from an earlier call stay.
     */
    private fun onSkuDetailsLoaded(skuList: List<SkuEntity>?) {
        skuList?.apply {
            // Get GroW Premium annual plan
            val annualSku: SkuEntity? = skuList.find { skuEntity ->
                skuEntity.sku == "grow_premium_annual"
            }

            // Update views
            annualSku?.apply {
                // Set Average Monthly Price
                binding?.tvAverageMonthlyPrice?.text = getString(
                        R.string.premium_features_5,
                        PriceFormatter.formatPrice(toSkuDetails()),
                )

                // Show the disclaimer only when a trial is offered
                val subscriptionTrial =
                    PriceFormatter.getTrialOffer(toSkuDetails(), viewModel.isTrialEligible())

                // The trial kind depends on trial eligibility as well as the sku. The disclaimer
                // is hidden only for NoTrial.
                binding?.tbDisclaimer.setVisibilityState(subscriptionTrial !is SubscriptionTrial.NoTrial, true)

                // Each trial kind picks its own footer and button strings, and every footer
                // carries the SKU price. For CustomDuration with a duration of 14, the footer
                // receives "14" and the price, and the button receives "14".
                when (subscriptionTrial) {
                    is SubscriptionTrial.NoTrial -> {
                        binding?.tvAnnualPrice?.text = getString(
                                R.string.premium_button_footer_non_trial,
                                toSkuDetails().price,
                        )
                        // Without a trial, the button shows the plain try-premium label with no
                        // duration.
                        binding?.tvBtnPremium?.apply {
                            text = getString(R.string.btn_try_premium)
                        }
                    }

                    is SubscriptionTrial.CustomDuration -> {
                        binding?.tvAnnualPrice?.text = getString(
                                R.string.premium_button_footer_custom_duration,
                                subscriptionTrial.duration.toString(),
                                toSkuDetails().price,
                        )
                        binding?.tvBtnPremium?.apply {
                            text = getString(
                                    R.string.premium_cardview_button_custom_duration,
                                    subscriptionTrial.duration.toString(),
                            )
                        }
                    }

                    is SubscriptionTrial.OneWeek -> {
                        binding?.tvAnnualPrice?.text = getString(
                                R.string.premium_button_footer_one_week,
                                toSkuDetails().price,
                        )
                        binding?.tvBtnPremium?.apply {
                            text = getString(R.string.premium_cardview_button_one_week)
                        }
                    }

                    is SubscriptionTrial.ThreeDays -> {
                        binding?.tvAnnualPrice?.text = getString(
                                R.string.premium_button_footer_three_days,
                                toSkuDetails().price,
                        )
                        binding?.tvBtnPremium?.apply {
                            text = getString(R.string.premium_cardview_button_3_days)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only Ready triggers any action: the premium dialog is requested first, then the back stack
     * is popped to this fragment. Every other event is ignored.
     */
    private fun onPurchaseCompleted(state: BillingManager.BillingEvent) {
        when (state) {
            is BillingManager.BillingEvent.Ready -> {
                navigator?.showDialog("YouArePremiumDialog", null)
                navigator?.popBackStackToFragment(this@PremiumPaywallFragment)
            }

            else -> {}
        }
    }

    companion object
}
