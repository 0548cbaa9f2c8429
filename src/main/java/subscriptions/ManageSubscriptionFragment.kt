/*
 * Drives a screen that shows the user's current subscription and offers one button whose action
 * depends on whether they are subscribed. Each time the screen resumes it asks the billing manager
 * to query purchases. setupViews builds a navigator around the host activity, subscribes
 * onPremiumStatusChanged to the view model's isPremium value and wires the close and go-premium
 * buttons. onPremiumStatusChanged rebuilds the button label, status message and description from
 * that value, the active purchase and the user name. Subscribed users are sent to the store's
 * subscription page, and others to a paywall or a dialog.
 */
package subscriptions

import android.content.Intent
import android.net.Uri
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.setDebouncedClickListener
import app.ui.startAnimationDrawable
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.FragmentManageSubscriptionBinding
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ManageSubscriptionFragment : BaseFragment<SubscriptionViewModel, FragmentManageSubscriptionBinding>(
    viewModelClass = SubscriptionViewModel::class,
    bindingInflater = SubscriptionBindingInflater
) {

    companion object {
        const val TAG = "ManageSubscriptionFragment"
    }

    override val fragmentTag = TAG
    override fun shouldAddToBackStack() = true
    override val opType = FragmentOpType.Hide

    /**
     * Stays null if setupViews runs while no activity is attached, so every navigation call below
     * goes through ?. and then does nothing; the activity itself is held only through a
     * WeakReference.
     */
    private var fragmentNavigatorHost: FragmentNavigator<HostActivity>? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the purchase query repeats whenever the
        // user returns to this screen.
        viewModel.billingManager.queryPurchases()
    }

    override fun setupViews() {
        if (activity != null) {
            fragmentNavigatorHost = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }

        // Ties the observation to this fragment, so onPremiumStatusChanged runs with each new
        // isPremium value, including null.
        observe(this, viewModel.isPremium, ::onPremiumStatusChanged)

        binding?.btnClose?.setDebouncedClickListener {
            fragmentNavigatorHost?.popBackStackToFragment(this@ManageSubscriptionFragment)
        }

        binding?.btnGoPremium?.setDebouncedClickListener {
            // The click reads viewModel.isSubscribed at click time rather than the last isPremium
            // value the label was built from.
            val isPremium = viewModel.isSubscribed

            if (isPremium) {
                val purchase = viewModel.userRepository.getCurrentActivePurchase()
                // Null when there is no active purchase or its SKU list is empty; either case
                // falls back to the generic store URL below.
                val sku = purchase?.skus?.firstOrNull()

                // For example, SKU "abc" and package "p.q" give
                // "...subscriptions?sku=abc&package=p.q"; otherwise the page without query
                // parameters opens.
                val url: String = if (sku != null && context != null) {
                    String.format(
                        "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                        sku,
                        requireContext().packageName
                    )
                } else {
                    "https://play.google.com/store/account/subscriptions"
                }

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } else {
                // Among users who are not subscribed, hasFavorites decides between opening the
                // paywall fragment and showing a dialog, both looked up by tag name.
                if (viewModel.hasFavorites) {
                    fragmentNavigatorHost?.navigateTo(
                        tag = "PremiumPaywallFragment",
                        args = null
                    )
                } else {
                    fragmentNavigatorHost?.showDialog(
                        tag = "PremiumOffersNotLoadedDialog",
                        args = null
                    )
                }
            }
        }
    }

    private fun onPremiumStatusChanged(isPremium: Boolean?) {
        // getString and requireContext below need an attached context, so updates that arrive
        // while detached are dropped.
        if (context == null) return

        val purchase = viewModel.userRepository.getCurrentActivePurchase()

        // A null isPremium counts as not subscribed, and the change/cancel label also needs an
        // active purchase, so premium with no purchase shows the default label.
        binding?.tvPremium?.setText(
            if ((isPremium == true) && purchase != null) {
                R.string.change_cancel_subs
            } else {
                R.string.menu_premium_button
            }
        )

        val userName = viewModel.userName
        // Four messages: premium or not, crossed with a blank or present user name; a blank name
        // also covers one made only of whitespace.
        val statusMessage = if (userName.isBlank()) {
            getString(
                if (isPremium == true) R.string.manage_subs_found_no_name
                else R.string.manage_subs_not_found_no_name
            )
        } else {
            if (isPremium == true) {
                getString(R.string.manage_subs_found_with_name, userName)
            } else {
                getString(R.string.manage_subs_not_found_with_name, userName)
            }
        }

        if ((isPremium == true) && purchase != null) {
            // Only an exact "grow_premium_annual" SKU counts as annual; any other SKU is described
            // as monthly.
            val isAnnualPlan = purchase.skus.any { it == "grow_premium_annual" }
            val subscriptionPlan = getString(
                if (isAnnualPlan) R.string.annual_plain else R.string.monthly_plain
            )

            val autoRenewing = purchase.isAutoRenewing
            val renewOrEnd = getString(if (autoRenewing) R.string.renew else R.string.end)

            // Subscription end: one year or one month after the purchase time
            val calendar = Calendar.getInstance().apply {
                // Calendar.add clamps the day, so a purchase on January 31 plus one month lands on
                // the last day of February.
                timeInMillis = purchase.purchaseTime
                val isAnnual = purchase.skus.any { it == "grow_premium_annual" }
                if (isAnnual) {
                    add(Calendar.YEAR, 1)
                } else {
                    add(Calendar.MONTH, 1)
                }
            }

            val futureDate = Date(calendar.timeInMillis)
            // The lang_verifier string resource chooses the order: "ru" puts the day before the
            // month, and any other value puts the month first.
            val language = requireContext().getString(R.string.lang_verifier)

            val pattern = if (language == "ru") {
                "HH:mm:ss, EEEE, d MMMM, yyyy"
            } else {
                "HH:mm:ss, EEEE, MMMM d, yyyy"
            }

            // The default locale supplies the weekday and month names, e.g. EEEE gives the full
            // weekday name.
            val formatter = SimpleDateFormat(pattern, Locale.getDefault())
            var resultDate = formatter.format(futureDate)

            // Capitalize the first character if the date string is not empty
            if (resultDate.isNotEmpty()) {
                resultDate = buildString {
                    append(
                        if (resultDate[0].isLowerCase()) {
                            resultDate[0].titlecase(Locale.getDefault())
                        } else {
                            resultDate[0].toString()
                        }
                    )
                    append(resultDate.substring(1))
                }
            }

            // The format arguments go in the order plan, renew or end, date, to match the
            // placeholders of manage_subs_found_desc_no_name.
            binding?.tvSubsDescription?.text = getString(
                R.string.manage_subs_found_desc_no_name,
                subscriptionPlan,
                renewOrEnd,
                resultDate
            )
        } else {
            binding?.tvSubsDescription?.text = getString(R.string.manage_subs_not_found_desc)
        }

        // Set in both branches, after the description, so the status line always follows the
        // latest isPremium value.
        binding?.tvSubsEnabled?.text = statusMessage
        binding?.btnGoPremium?.let {
            // The button's animation drawable is started again on every status change.
            it.startAnimationDrawable()
        }
    }
}
