/*
 * Shows the user's own motivations in a list, with buttons to close, add a new one and toggle
 * shuffle. setupViews wires the adapter and click handlers, subscribes to the view model's
 * motivations LiveData, and hides both the list and the empty-state layout; onMotivationsLoaded
 * then shows exactly one of them. The shuffle flag lives in viewModel.state and is re-read by
 * updateColorFilters on setup, on each toggle and on resume, so the button tint and indicator
 * follow it.
 */
package ui.my_motivations

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.FragmentMyMotivationsBinding
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.motivation2.MyMotivation
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.editpopup.EditPopupWindow
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.kk.grow.motivation.R
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import app.ui.setGone
import app.ui.setDebouncedClickListener
import app.ui.setVisibilityState
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import motivation.ui.MotivationAdapter
import utils.dpToPx

class MyMotivationsFragment : BaseFragment<MyMotivationsViewModel, FragmentMyMotivationsBinding>(
    MyMotivationsViewModel::class,
    FragmentMyMotivationsBinding::inflate
) {

    override val fragmentTag = "MyMotivationsFragment"

    private var navigator: FragmentNavigator<HostActivity>? = null
    private val motivationsAdapter = MotivationAdapter(::onMotivationOptionsClick)
    private var optionsPopup: EditPopupWindow? = null

    companion object {}

    override fun onResume() {
        super.onResume()
        updateColorFilters()
    }

    override fun setupViews() {
        if(activity != null){
            // The navigator holds the activity only through a WeakReference; if there is no
            // activity at setup it stays null, and the close and add clicks do nothing.
            navigator = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }
        binding?.rvMotivations?.adapter = motivationsAdapter
        binding?.rvMotivations?.addItemDecoration(
            SpacingItemDecoration(
                Spacing(vertical = dpToPx(2))
            )
        )
        binding?.btnClose?.setDebouncedClickListener {
            navigator?.popBackStackToFragment(this)
        }
        binding?.btnAddNewMix?.setDebouncedClickListener {
            navigator?.showDialog("AddNewMotivationDialog", null)
        }
        binding?.btnShuffle?.setDebouncedClickListener {
            // The flag is flipped and stored before the reload starts, so the reload on the IO
            // dispatcher and the tint update below both see the new value.
            val newState = !viewModel.state.isShuffled
            viewModel.state.isShuffled = newState
            viewModel.launch(Dispatchers.IO) {
                viewModel.displayDataManager.let {
                    // Motivations are reloaded only when the current display category is a
                    // MyMotivationsDisplayCategory.
                    if(it.prefs.currentCategory is DisplayCategory.MyMotivationsDisplayCategory) {
                        it.reloadCategoryMotivations(it.prefs.currentCategory)
                    }
                }
            }
            updateColorFilters()
        }
        binding?.layNoMotivations?.setDebouncedClickListener {
            navigator?.showDialog("AddNewMotivationDialog", null)
        }
        observe(viewModel.motivationsLiveData, ::onMotivationsLoaded)
        updateColorFilters()
        // Both views start hidden, so neither the list nor the placeholder shows before the first
        // delivery from the LiveData.
        binding?.rvMotivations?.setGone()
        binding?.layNoMotivations?.setGone()
    }

    private fun updateColorFilters() {
        // Returning early when detached keeps requireContext below from throwing.
        if(context == null) return
        val shuffleActive = viewModel.state.isShuffled
        binding?.btnShuffle?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (shuffleActive) R.color.main_green_color else R.color.theme_text_main_color
            )
        )
        binding?.shuffleIndicator?.setVisibilityState(shuffleActive, fade = false)
    }

    private fun onMotivationOptionsClick(motivation: MyMotivation, view: View) {
        if(context == null) return
        // The popup is built on the first options click and reused for every later one.
        if(optionsPopup == null) {
            optionsPopup = EditPopupWindow(requireContext())
        }
        optionsPopup?.show(
            view,
            binding?.btnAddNewMix,
            2,
            EditListener(this, motivation)
        )
    }

    private fun onMotivationsLoaded(motivations: List<MyMotivation>?) {
        // Null and empty are treated alike: for an empty list the list is hidden and the
        // placeholder shown.
        binding?.rvMotivations?.setVisibilityState(!motivations.isNullOrEmpty(), fade = false)
        binding?.layNoMotivations?.setVisibilityState(motivations.isNullOrEmpty(), fade = false)
        // Keep the list's scroll position across the update
        val scrollState = motivationsAdapter.recyclerView?.layoutManager?.onSaveInstanceState()
        // A null list is submitted as empty, and the saved scroll state is restored in the
        // completion callback, after the new items are applied.
        motivationsAdapter.submit(motivations ?: ArrayList()) {
            motivationsAdapter.recyclerView?.layoutManager?.onRestoreInstanceState(scrollState)
        }
    }

    override fun shouldAddToBackStack(): Boolean = true

    override val opType = FragmentOpType.Hide
}
