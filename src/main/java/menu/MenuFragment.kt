/*
 * Builds the app menu screen, where each button opens another screen by its string tag through a
 * FragmentNavigator that holds only a weak reference to the host activity. The review button first
 * notifies the view model's review handler and then opens the store page. The Go Premium button's
 * visibility follows the view model's premium status, both from an observed stream and once from
 * the current value at setup. openStorePage is an extension on any Fragment that tries the store
 * app's market URI and falls back to the web store page.
 */
package menu

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.binding.FragmentMenuBinding
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.motivation.ui.FragmentNavigator
import app.ui.ViewUtils
import app.ui.observe
import java.lang.ref.WeakReference

class MenuFragment : BaseFragment<MenuViewModel, FragmentMenuBinding>(
    MenuViewModel::class, FragmentMenuBinding::inflate
) {
    /**
     * Created in setupViews; the WeakReference lets the navigator reach the activity without
     * keeping it alive.
     */
    private var navigator: FragmentNavigator<HostActivity>? = null

    override val fragmentTag = "MenuFragment"

    override fun shouldAddToBackStack(): Boolean {
        return true
    }

    override val opType = FragmentOpType.Hide

    override fun setupViews() {
        if (activity != null) {
            // The navigator stays null when activity is null, and every navigation click below then
            // does nothing.
            navigator = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }

        // Setup click listeners
        binding?.let { binding ->
            ViewUtils.setDebouncedClickListener(binding.btnClose) {
                navigator?.popBackStackToFragment(this@MenuFragment)
            }

            ViewUtils.setDebouncedClickListener(binding.btnOpenFavorites) {
                navigator?.navigateTo("FavoritesFragment", null)
            }

            ViewUtils.setDebouncedClickListener(binding.btnOpenMyMotivations) {
                navigator?.navigateTo("MyMotivationsFragment", null)
            }

            ViewUtils.setDebouncedClickListener(binding.btnChangeAppTheme) {
                navigator?.navigateTo("AppThemeFragment", null)
            }

            ViewUtils.setDebouncedClickListener(binding.btnChangeAppLanguage) {
                navigator?.navigateTo("AppLanguageFragment", null)
            }

            ViewUtils.setDebouncedClickListener(binding.btnChangeNotifications) {
                navigator?.navigateTo("NotificationSettingsFragment", null)
            }

            ViewUtils.setDebouncedClickListener(binding.btnPersonalInformation) {
                navigator?.navigateTo("PersonalInformationFragment", null)
            }

            ViewUtils.setDebouncedClickListener(binding.btnManageSubscription) {
                navigator?.navigateTo("ManageSubscriptionFragment", null)
            }

            ViewUtils.setDebouncedClickListener(binding.btnLeaveReview) {
                viewModel.reviewHandler().onReviewClicked()
                openStorePage()
            }

            ViewUtils.setDebouncedClickListener(binding.btnAboutApp) {
                navigator?.navigateTo("AboutAppFragment", null)
            }
        }

        // Observe premium state
        observe(this, viewModel.premiumStatus, ::onPremiumStatusChanged)

        binding?.let { binding ->
            ViewUtils.setDebouncedClickListener(binding.btnGoPremium) {
                // Offers are checked at tap time rather than at setup, so offers that finish
                // loading after the menu opens still lead to the paywall.
                if (viewModel.areOffersLoaded()) {
                    navigator?.navigateTo("PremiumPaywallFragment", null)
                }
                else {
                    navigator?.showDialog("PremiumOffersNotLoadedDialog", null)
                }
            }
        }

        // Sets the button from the current status right away, so its visibility does not wait on
        // the observer.
        onPremiumStatusChanged(viewModel.isPremium())

        // Runs after the listeners and the premium state are set, and starts the animated
        // background behind the Go Premium button.
        binding?.let { ViewUtils.startAnimationDrawable(it.btnGoBG) }
    }

    // Hidden unless the status is known to be non-premium
    fun onPremiumStatusChanged(isPremium: Boolean?) {
        binding?.btnGoPremium?.apply {
            // A null status is treated like premium, so the button stays hidden until the status
            // is known; false shows it.
            visibility = if (isPremium != false) View.GONE else View.VISIBLE
        }
    }

    companion object
}

/**
 * Leaving a review: opens the app's page in the store (the menu's "Leave a review" and the rate
 * dialog's Rate).
 */
fun Fragment.openStorePage() {
    // A detached fragment has no context, so nothing opens; requireContext below would throw
    // without this check.
    if (context != null) {
        val uri = Uri.parse("market://details?id=${requireContext().packageName}")
        // NO_HISTORY keeps the store screen out of the history stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task.
        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        // A device with no app for the market scheme makes startActivity throw, and the catch
        // retries with the web URL for the same package name.
        try {
            startActivity(goToMarket)
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${requireContext().packageName}")))
        }
    }
}
