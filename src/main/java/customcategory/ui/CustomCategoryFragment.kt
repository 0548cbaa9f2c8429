/*
 * Shows the user's custom categories as a list, with an empty-state layout when there are none.
 * setupViews connects the adapter, spacing and buttons, then observes two view-model streams. The
 * categories stream switches between list and empty layout and resubmits the items along with the
 * current layout state. The categoryAdded stream opens the edit screen for the new id, as tapping
 * an existing row does.
 */
package customcategory.ui

import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import android.os.Bundle
import androidx.recyclerview.widget.SimpleItemAnimator
import app.category.ui.CustomCategoryAdapter
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisibilityState
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.kk.grow.motivation.databinding.FragmentCustomCategoryListBinding
import category.dao.CustomCategoryEntity
import utils.RestoreStateCallback
import app.ui.dpToPx
import java.lang.ref.WeakReference

class CustomCategoryFragment :
    BaseFragment<CustomCategoryViewModel, FragmentCustomCategoryListBinding>(
        viewModelClass = CustomCategoryViewModel::class,
        bindingInflater = FragmentCustomCategoryListBinding::inflate
    ) {

    private var navigator: FragmentNavigator<HostActivity>? = null
    override val fragmentTag: String = "CustomCategoryFragment"
    override fun shouldAddToBackStack(): Boolean = true
    override val opType = FragmentOpType.Hide
    private val adapter = CustomCategoryAdapter(::onCategoryClick)

    override fun setupViews() {
        // The navigator is built only while attached to an activity; otherwise it stays null
        // and every navigation click does nothing.
        if(activity != null) {
            navigator = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }

        binding?.rvCategories?.adapter = adapter


        // Each row gets 2 dp of vertical spacing, converted to pixels for the current screen
        // density.
        val itemDecoration = SpacingItemDecoration(Spacing(vertical = 2.dpToPx()))
        binding?.rvCategories?.addItemDecoration(itemDecoration)
        (binding?.rvCategories?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        binding?.btnClose?.setDebouncedClickListener {
            navigator?.popBackStackToFragment(this@CustomCategoryFragment)
        }

        binding?.btnAddNewMix?.setDebouncedClickListener {
            // A null bundle is passed, so the add dialog gets no arguments from this screen.
            navigator?.showDialog("AddNewCategoryDialog", null)
        }
        val model = viewModel
        observe(model.categories, ::onCategoriesLoaded)
        observe(model.categoryAdded, ::onCategoryAdded)
        // Both views start hidden, and stay so until the first onCategoriesLoaded call makes
        // exactly one of them visible.
        binding?.rvCategories?.setGone()
        binding?.layNoMixes?.setGone()
    }

    private fun onCategoryClick(category: CustomCategoryEntity) {
        val bundle = Bundle().apply {
            // onCategoryAdded uses the same key, so both paths open the edit screen the same way.
            putInt("EDIT_CATEGORY_ID", category.categoryId)
        }
        navigator?.navigateTo("EditCategoryFragment", bundle)
    }

    private fun onCategoriesLoaded(categoryList: List<CustomCategoryEntity>?) {
        // A null list and an empty list are treated the same: for example, an empty list hides
        // rvCategories and shows layNoMixes.
        val haveData = !categoryList.isNullOrEmpty()

        binding?.rvCategories?.setVisibilityState(haveData)
        binding?.layNoMixes?.setVisibilityState(!haveData)

        val itemsToShow = categoryList ?: ArrayList()
        val rv = adapter.getRecyclerView()
        // The layout manager's state is saved before submitItems, so the callback gets the state
        // from before the list changes, or null when there is no layout manager yet.
        val currentRvState = if (rv != null && rv.layoutManager != null) {
            rv.layoutManager!!.onSaveInstanceState()
        } else {
            null
        }
        adapter.submitItems(itemsToShow, RestoreStateCallback(adapter, currentRvState))
    }

    private fun onCategoryAdded(categoryId: Int?) {
        // A null id is ignored, and no navigation happens.
        categoryId?.let {
            val bundle = Bundle().apply {
                putInt("EDIT_CATEGORY_ID", categoryId)
            }
            navigator?.navigateTo("EditCategoryFragment", bundle)
        }
    }

    companion object
}
