/*
 * Lists the user's favorite motivations and lets the user close the screen, toggle shuffle, or
 * delete an entry through a dialog. setupViews creates the navigator, wires the RecyclerView and
 * buttons, and observes viewModel.categories, which switches between the list and an empty-state
 * layout. The shuffle flag lives in userRepository. updateShuffleState paints the button and
 * indicator from that flag after setup, after each toggle and on every resume.
 */
package app.category.ui2

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.ui.observe
import app.motivation.favorites.FavoritesAdapter
import app.motivation.ui.FragmentNavigator
import app.ui.ViewUtils
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.dpToPx
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.FragmentFavoritesBinding
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class FavoritesFragment : BaseFragment<FavoritesViewModel, FragmentFavoritesBinding>(
    FavoritesViewModel::class, FavoritesInflater) {

    override val fragmentTag = "FavoritesFragment"

    /**
     * Null until setupViews runs with an attached activity, so any navigation attempted before
     * then does nothing.
     */
    private var navigator: FragmentNavigator<HostActivity>? = null

    /**
     * Tapping an item opens DeleteCategoryDialog with the item's id and custom flag, marked as a
     * favorite motivation; nothing happens while the fragment is detached.
     */
    private val adapter: FavoritesAdapter = FavoritesAdapter { motivation ->
        context?.let {
            navigator?.showDialog("DeleteCategoryDialog", Bundle().apply {
                putInt("CategoryId", motivation.id)
                putBoolean("IsMotivation", true)
                putBoolean("IsFavoriteMotivation", true)
                putBoolean("IsCustomFavorite", motivation.isCustom)
            })
        }
    }

    override fun setupViews() {
        activity?.let {
            // The cast throws ClassCastException if the host is not a MotivationsActivity; the
            // navigator keeps only a weak reference to the activity.
            navigator = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }
        binding?.rvMotivations?.adapter = adapter
        binding?.rvMotivations?.addItemDecoration(SpacingItemDecoration(Spacing(0, 2.dpToPx())))
        binding?.btnClose?.let {
            ViewUtils.setDebouncedClickListener(it) {
                navigator?.popBackStackToFragment(this)
            }
        }

        binding?.btnShuffle?.let {
            ViewUtils.setDebouncedClickListener(it) {
                // Flips the shared flag before the background reload below starts.
                val isShuffleEnabled = !viewModel.userRepository.isFavoritesShuffled
                viewModel.userRepository.isFavoritesShuffled = isShuffleEnabled

                // Reload the motivations when favorites is the selected category.
                viewModel.launch(Dispatchers.Default) {
                    val motivationRepository = viewModel.motivationRepository
                    if (motivationRepository.prefs.selectedCategory is DisplayCategory.FavoritesDisplayCategory) {
                        motivationRepository.reloadCategoryMotivations(motivationRepository.prefs.selectedCategory)
                    }
                }

                // Runs right away, without waiting for the background reload to finish.
                updateShuffleState()
            }
        }

        observe(this, viewModel.categories) { motivations ->
            val isEmpty = motivations.isNullOrEmpty()
            ViewUtils.setVisibilityState(binding?.layNoMotivations, isEmpty, false)
            ViewUtils.setVisibilityState(binding?.rvMotivations, !isEmpty, false)
            // Captured before setItems replaces the list, so the saved state reflects the old
            // list's position.
            val scrollState = adapter.recyclerView?.layoutManager?.onSaveInstanceState()
            adapter.setItems(motivations ?: ArrayList(), Runnable {
                // Restore the scroll position once the new list is applied.
                adapter.recyclerView?.layoutManager?.onRestoreInstanceState(scrollState)
            })
        }
        // Both views start gone; only the categories observer makes one of them visible.
        ViewUtils.setGone(binding?.layNoMotivations)
        ViewUtils.setGone(binding?.rvMotivations)

        updateShuffleState()
    }

    override fun onResume() {
        super.onResume()
        updateShuffleState()
    }

    override fun shouldAddToBackStack() = true

    override val opType = FragmentOpType.Hide

    private fun updateShuffleState() {
        // Without a context, requireContext would throw, so the update is skipped.
        if (context == null) return
        val isActive = viewModel.userRepository.isFavoritesShuffled
        // When shuffle is active the button turns green and the indicator shows; otherwise the
        // button uses the main text color and the indicator is hidden.
        binding?.btnShuffle?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (isActive) R.color.main_green_color else R.color.theme_text_main_color
            )
        )
        binding?.shuffleIndicator?.let {
            ViewUtils.setVisibilityState(it, isActive, false)
        }
    }

    companion object
}
