/*
 * Shows an onboarding letter addressed to the user, filled with their name, gender-specific
 * wording, next year and today's date, above a card that offers the annual premium plan.
 * setupViews wires everything once: it formats the date, fills the letter, and observes the view
 * model's SKU list and purchase state. Each SKU update rewrites the price and trial texts and may
 * reveal the card. onResume refreshes the letter from the activity-scoped PlanViewModel and
 * reveals it after a delay. The premium button starts a purchase only while onboarding is
 * unfinished and SKUs exist; otherwise, like the close button, it asks the parent fragment to
 * finish onboarding.
 */
package ui.animation

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.anim.PriceFormatter
import app.anim.SubscriptionTrial
import app.locale.getGenderedString
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import ui.animation.OnBoardingStep5ViewModel
import app.ui.setDebouncedClickListener
import app.ui.ViewUtils.setVisibilityState
import app.ui.startAnimationDrawable
import app.ui.observe
import app.viewmodel.PlanViewModel
import billing.sku.SkuEntity
import com.kk.grow.motivation.R
import billing.BillingManager
import com.kk.grow.motivation.databinding.FragmentOnboardingFutureMailBinding
import com.kk.grow.motivation.ui.OnBoardingButtonClicks
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.onboarding.select_gender.Gender
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OnBoardingStep5Fragment :
    BaseFragment<OnBoardingStep5ViewModel, FragmentOnboardingFutureMailBinding>(
        OnBoardingStep5ViewModel::class,
        BindingInflater
    ) {

    /**
     * Set in setupViews with a weak reference to this fragment and null before that, so
     * onPurchaseCompleted does nothing until setupViews has run.
     */
    private var navigator: FragmentNavigator<Fragment>? = null
    private val screenName: String = "FragmentOnBoardingStep5"

    override fun setupViews() {
        navigator = FragmentNavigator(WeakReference(this))
        // Without a context nothing below runs: the texts stay unset, no observers are registered
        // and no click listeners are attached.
        context ?: return

        // Turning off parent-hierarchy animation keeps layout transitions on the root only, so
        // visibility changes here do not also animate its ancestors.
        binding?.root?.layoutTransition?.apply {
            setAnimateParentHierarchy(false)
        }

        val date = Date()
        // The lang_verifier resource picks the field order: for "ru" it is weekday, day, month
        // name, year; for any other value it is weekday, month name, day, year.
        val dateFormat = if (context?.getString(R.string.lang_verifier) == "ru") {
            "EEEE, d MMMM, yyyy"
        } else {
            "EEEE, MMMM d, yyyy"
        }
        val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        var currentDateTime = dateFormatter.format(date)
        // Some locales give a lowercase weekday name, so only the first character is title-cased
        // and the rest is kept.
        currentDateTime = currentDateTime.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
        // Also called from onResume, so the letter picks up plan changes made while this screen
        // was hidden.
        updateLetterText()

        binding?.tvLetterPart2?.text =
            getString(R.string.onboarding_5_letter_part_2, currentDateTime)
        // On Android 12 and later overscroll effects are always enabled; on older versions they
        // are turned off.
        binding?.scrollView?.overScrollMode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            View.OVER_SCROLL_NEVER
        } else {
            View.OVER_SCROLL_ALWAYS
        }

        observe(this, viewModel.favoritesData) {
            onSkuDetailsLoaded(it)
        }
        observe(this, viewModel.purchaseState) {
            onPurchaseCompleted(it)
        }

        binding?.btnClose?.setDebouncedClickListener {
            (parentFragment as? OnBoardingButtonClicks)?.onOnboardingFinished()
        }

        binding?.btnGoPremium?.setDebouncedClickListener {
            // A purchase needs both an unfinished onboarding and loaded SKUs; if annualSkuDetails
            // is null the tap does nothing at all.
            if (!viewModel.isOnboardingDone && viewModel.hasFavorites) {
                activity ?: return@setDebouncedClickListener
                viewModel.annualSkuDetails?.let {
                    viewModel.billingManager
                        .launchPurchaseFlow(it, requireActivity())
                }
            } else {
                (parentFragment as? OnBoardingButtonClicks)?.onOnboardingFinished()
            }
        }

        binding?.btnGoBG?.startAnimationDrawable()
    }

    override fun onResume() {
        super.onResume()

        updateLetterText()

        val target = binding?.growLetter
        // The reveal is scheduled only while the letter is hidden, with a 300 ms delay.
        // onSkuDetailsLoaded shows the card only once the letter is visible, so SKUs that arrive
        // before this reveal leave the card hidden until the next SKU update.
        if (target != null && target.visibility != View.VISIBLE) {
            target.postDelayed({ target.visibility = View.VISIBLE }, 300)
        }
    }

    private fun updateLetterText() {
        context ?: return

        // A blank name is used as it is, with no leading space; any other name gets one, so "X"
        // becomes " X" and fits inside the template.
        val name = getPlanViewModel().plans.value?.name.orEmpty()
        val nameText = if (name.isBlank()) name else " $name"
        val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1).toString()
        // Male wording is chosen unless the gender is Female, and that includes a null plan or a
        // null gender.
        binding?.tvLetterPart1?.text = getGenderedString(
            requireContext(),
            R.string.onboarding_5_letter_part_1_male,
            R.string.onboarding_5_letter_part_1_female,
            getPlanViewModel().plans.value?.gender != Gender.Female,
            nameText, nextYear
        )

        binding?.tvLetterPart4?.text = getGenderedString(
            requireContext(),
            R.string.onboarding_5_letter_part_4_male,
            R.string.onboarding_5_letter_part_4_female,
            getPlanViewModel().plans.value?.gender != Gender.Female
        )

        binding?.tvLetterPart5?.text = getGenderedString(
            requireContext(),
            R.string.onboarding_5_letter_part_5_male,
            R.string.onboarding_5_letter_part_5_female,
            getPlanViewModel().plans.value?.gender != Gender.Female
        )
    }

    private fun onSkuDetailsLoaded(plans: List<SkuEntity>?) {
        plans ?: return
        // Only the SKU with id grow_premium_annual is used; if it is missing, the texts and the
        // card keep their previous state.
        val annualPlan = plans.firstOrNull { it.sku == "grow_premium_annual" } ?: return
        val price = PriceFormatter.formatPrice(annualPlan.toSkuDetails())
        binding?.tvAverageMonthlyPrice?.text = getString(R.string.premium_features_5, price)

        // The footer and button texts depend on the trial offered for the annual plan
        val trial = PriceFormatter.getTrialOffer(
            annualPlan.toSkuDetails(),
            viewModel.userRepository.canUseFreeTrial()
        )
        val noTrial = trial is SubscriptionTrial.NoTrial
        // The disclaimer is shown only when some trial is offered.
        setVisibilityState(binding?.tbDisclaimer, !noTrial, true)
        // Each branch sets both the footer, which includes the annual price, and the button label.
        // CustomDuration passes its duration as text into both strings.
        when (trial) {
            is SubscriptionTrial.NoTrial -> {
                binding?.tvAnnualPrice?.text = getString(
                    R.string.premium_button_footer_non_trial,
                    annualPlan.toSkuDetails().price
                )
                binding?.tvBtnPremium?.text = getString(R.string.btn_try_premium)
            }
            is SubscriptionTrial.CustomDuration -> {
                binding?.tvAnnualPrice?.text = getString(
                    R.string.premium_button_footer_custom_duration,
                    trial.duration.toString(),
                    annualPlan.toSkuDetails().price
                )
                binding?.tvBtnPremium?.text = getString(
                    R.string.premium_cardview_button_custom_duration,
                    trial.duration.toString()
                )
            }
            is SubscriptionTrial.OneWeek -> {
                binding?.tvAnnualPrice?.text = getString(
                    R.string.premium_button_footer_one_week,
                    annualPlan.toSkuDetails().price
                )
                binding?.tvBtnPremium?.text = getString(R.string.premium_cardview_button_one_week)
            }
            is SubscriptionTrial.ThreeDays -> {
                binding?.tvAnnualPrice?.text = getString(
                    R.string.premium_button_footer_three_days,
                    annualPlan.toSkuDetails().price
                )
                binding?.tvBtnPremium?.text = getString(R.string.premium_cardview_button_3_days)
            }
        }

        // Reveal the premium card once the letter is already shown
        if (binding?.cardView?.visibility != View.VISIBLE &&
            binding?.growLetter?.visibility == View.VISIBLE
        ) {
            // The card appears 500 ms after the SKUs load, and only if the letter is already
            // visible.
            binding?.cardView?.postDelayed({ binding?.cardView?.visibility = View.VISIBLE }, 500)
        }
    }

    private fun onPurchaseCompleted(event: BillingManager.BillingEvent?) {
        if (event is BillingManager.BillingEvent.Ready) {
            // Only a Ready event opens the premium dialog; any other event, or null, is ignored.
            navigator?.showDialog("YouArePremiumDialog", null)
        }
    }

    override val fragmentTag get() = screenName

    /**
     * This screen is never added to the back stack.
     */
    override fun shouldAddToBackStack(): Boolean = false

    /**
     * Resolved lazily from the activity, so it is shared with the activity's other fragments. The
     * first access needs an attached activity, or requireActivity throws.
     */
    private val sharedPlanViewModel by lazy {
        requireActivity().getViewModel<PlanViewModel>()
    }

    fun getPlanViewModel(): PlanViewModel = sharedPlanViewModel

    /**
     * Passed to BaseFragment to inflate this screen's view binding.
     */
    private object BindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOnboardingFutureMailBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentOnboardingFutureMailBinding =
            FragmentOnboardingFutureMailBinding.inflate(inflater, root, attachToRoot)
    }

    companion object
}
