/*
 * Shows the category list and lets the user pick the active category, start a custom mix or open
 * premium offers. setupViews creates the navigator from the host activity, subscribes to three
 * view model streams and wires the buttons, and later updates arrive through those subscriptions.
 * A category tap first checks whether the category is unlocked. If it is, the selection is stored
 * and the screen closes; if not, the tap goes to the paywall, or to a dialog when tiers and offers
 * have not loaded. Premium changes refresh only the lock state of the rows through a
 * partial-change payload.
 */
package categories

import android.widget.Toast
import app.category.list.CategoryAdapter
import app.ui.observe
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.motivation.ui.CategoryRowDiffCallback
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.setDebouncedClickListener
import app.ui.setVisibilityState
import app.ui.startAnimationDrawable
import utils.dpToPx
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.kk.grow.motivation.R
import app.binding.FragmentCategoriesBinding
import app.categories.CategoriesDataEvent
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import java.lang.ref.WeakReference
import preferences.AppPrefs

class CategoriesFragment : BaseFragment<CategoryViewModel, FragmentCategoriesBinding>(
    CategoryViewModel::class,
    FragmentCategoriesBinding::inflate,
) {

    override val opType = FragmentOpType.Hide
    override val fragmentTag: String = "CategoriesFragment"

    /**
     * The adapter calls back into this fragment for edit taps and row taps, and gender and premium
     * state are pushed into it before rows are refreshed.
     */
    private val adapter = CategoryAdapter(::onCategoryEditClick, ::onCategoryClick)
    /**
     * Stays null until setupViews runs with an attached activity, and every navigation call is
     * null-safe, so taps do nothing without it.
     */
    private var navigator: FragmentNavigator<HostActivity>? = null

    override fun setupViews() {
        activity?.let {
            // The weak reference keeps the navigator from holding the activity alive once it is
            // gone.
            navigator = FragmentNavigator(WeakReference(activity as HostActivity))
        }

        // State updates rebuild the list, selection events move the highlight, and message events
        // are read as the premium flag.
        observe(viewModel.state, ::onCategoriesLoaded)
        observe(viewModel.selectedCategoryEvents, ::onCategoryChanged)
        observe(viewModel.messageEvent, ::onPremiumStatusChanged)

        binding?.btnClose?.setDebouncedClickListener {
            navigator?.popBackStackToFragment(this)
        }

        // Custom mixes open only after onboarding is done, and otherwise the tap goes to the
        // paywall.
        binding?.btnOwnMix?.setDebouncedClickListener {
            if (viewModel.isOnboardingDone) {
                navigator?.navigateTo("CustomCategoryFragment", null)
            } else {
                navigator?.navigateTo("PremiumPaywallFragment", null)
            }
        }

        binding?.btnGoPremium?.setDebouncedClickListener {
            val hasLoadedOffers = viewModel.hasLoadedTiersAndOffers

            if (hasLoadedOffers) {
                navigator?.navigateTo("PremiumPaywallFragment", null)
            } else {
                navigator?.showDialog("PremiumOffersNotLoadedDialog", null)
            }
        }

        binding?.rvCategories?.adapter = adapter
        binding?.rvCategories?.addItemDecoration(SpacingItemDecoration(Spacing(vertical = dpToPx(2))))
        binding?.bgPremiumButton?.startAnimationDrawable()
    }

    private fun onCategoryClick(categoryItem: DisplayCategory) {
        val userSupportsAllCategories = viewModel.settings.isPremium()
        // The second isPremium() call is reached only when the first returned false, so for
        // non-premium users the free category id decides whether the category is unlocked.
        val categoryIsUnlocked = userSupportsAllCategories
                || categoryItem.isCategoryUnlocked(
                    viewModel.settings.getFreeCategoryId(),
                    viewModel.settings.isPremium()
                )

        // Branch order matters: an unlocked category is handled first, a locked one with offers
        // loaded opens the paywall, and a locked one without loaded offers shows the offers
        // dialog.
        when {
            categoryIsUnlocked -> {
                val selected = viewModel.settings.selectedCategory
                // Tapping the category that is already selected does nothing at all, with no toast
                // and no navigation.
                if (selected == null || !selected.isCategorySelected(categoryItem)) {
                    viewModel.setSelectedCategory(categoryItem)
                    if (categoryItem.isAffirmationsCategory()) {
                        navigator?.showDialog("AffirmationsPromoDialog", null)
                    }
                    Toast.makeText(
                        requireContext(),
                        R.string.current_category_changed,
                        Toast.LENGTH_SHORT
                    ).show()
                    navigator?.popBackStackToFragment(this)
                }
            }

            viewModel.hasLoadedTiersAndOffers -> {
                navigator?.navigateTo("PremiumPaywallFragment", null)
            }

            else -> {
                navigator?.showDialog("PremiumOffersNotLoadedDialog", null)
            }
        }
    }

    private fun onCategoryEditClick(categoryItem: DisplayCategory) {
    }

    private fun onCategoriesLoaded(displayData: CategoriesDataEvent?) {
        displayData?.let {
            val categories = it.categories
            val currentCategory = viewModel.getSelectedCategory()
            val gender = viewModel.userGender
            adapter.gender = gender
            // The scroll position is saved before submitList and restored in its commit callback,
            // after the new list is applied, so a refresh does not jump the list. The selection is
            // reapplied there too, because the rows may be new.
            val scrollState = adapter.recyclerView?.layoutManager?.onSaveInstanceState()
            adapter.submitList(categories) {
                adapter.run {
                    updateSelection(currentCategory, gender)
                    recyclerView?.layoutManager?.onRestoreInstanceState(scrollState)
                }
            }

            // Only update the button text based on custom categories
            binding?.tvOwnMix?.setText(
                if (categories.filterIsInstance<DisplayCategory.CustomDisplayCategory>().isNotEmpty())
                    R.string.btn_my_own_mix_has_mixes
                else
                    R.string.btn_my_own_mix_no_mixes
            )
        }
    }

    /**
     * Only moves the highlight and leaves the list itself as it is, and a null event is ignored.
     */
    private fun onCategoryChanged(category: DisplayCategory?) {
        category?.let {
            val gender = viewModel.userGender
            adapter.gender = gender
            adapter.updateSelection(category, gender)
        }
    }

    private fun onPremiumStatusChanged(isPremium: Boolean?) {
        // A null flag counts as not premium, so the go-premium button stays visible.
        binding?.btnGoPremium?.setVisibilityState(isPremium != true, false)
        adapter.gender = viewModel.userGender
        // Premium state for the rows is read from the adapter's settings, not from the event
        // value.
        val isPremiumUser = adapter.settings.isPremium()
        adapter.isPremium = isPremiumUser
        // The Lock payload rebinds the lock state of every current row without a full rebind, and
        // an empty list gives a zero-count range.
        adapter.notifyItemRangeChanged(
            0,
            adapter.currentList.size,
            CategoryRowDiffCallback.Payload.Lock(),
        )
    }
}

/** AppPrefs' premium flag under the name this screen calls it. */
internal fun AppPrefs.isPremium() = isPremiumEnabled()
