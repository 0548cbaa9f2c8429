/*
 * Shows the categories of one custom category for editing and lets the user add or remove each
 * one. setupViews reads the edited id from the arguments, binds the adapter and observes the view
 * model's uiState, which drives onDataChanged to refill the header and the list. Category clicks
 * go through the view model on the IO dispatcher. The options button opens a popup whose
 * CategoryActionHandler reads the navigator and the id back through the public getters.
 */
package app.editcategory

import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.categories.ui.CategoryAdapter
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.room.transaction.ScrollRestoreCallback
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.editpopup.EditPopupWindow
import app.ui.setDebouncedClickListener
import app.ui.setVisible
import com.kk.grow.motivation.databinding.FragmentEditCustomCategoryBinding
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import app.categories.EditCategoryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class EditCategoryFragment :
  BaseFragment<EditCustomCategoryViewModel, FragmentEditCustomCategoryBinding>(
    viewModelClass = EditCustomCategoryViewModel::class,
    bindingInflater = FragmentEditCustomCategoryBinding::inflate
  ) {

  override val fragmentTag = "EditCategoryFragment"
  private val adapter = CategoryAdapter(this::onCategoryClick, this::onEditCategoryClick)
  private var navigator: FragmentNavigator<HostActivity>? = null
  /**
   * Falls back to 0 when the argument is absent, and is only set in setupViews, so getCategoryId
   * returns 0 until then.
   */
  private var editCategoryId = 0
  private var optionsPopup: EditPopupWindow? = null

  override fun setupViews() {
    activity?.let {
      navigator = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
    }
    editCategoryId = arguments?.getInt("EDIT_CATEGORY_ID", 0) ?: 0
    binding?.rvCategories?.adapter = adapter
    observe(viewModel.uiState, ::onDataChanged)
    binding?.btnClose?.setDebouncedClickListener {
      navigator?.popBackStackToFragment(this@EditCategoryFragment)
    }
    binding?.btnCategoryOptions?.setDebouncedClickListener {
      // The popup is built on the first click and reused for every click after that.
      if (optionsPopup == null) optionsPopup = EditPopupWindow(requireContext())
      optionsPopup?.show(binding?.btnCategoryOptions, null, 1, CategoryActionHandler(this))
    }
  }

  private fun onCategoryClick(category: DisplayCategory) {
    // Passes the current value of customCategory, so a click adds or removes the category for
    // whichever mix is loaded at that moment.
    viewModel.launch(Dispatchers.IO) {
      viewModel.displayDataManager.addOrRemoveCategoryFromCustomCategory(
        viewModel.customCategory.value,
        category
      )
    }
  }

  private fun onEditCategoryClick(category: DisplayCategory) {
  }

  override fun shouldAddToBackStack(): Boolean = true

  override val opType = FragmentOpType.Remove

  /**
   * Reads the same key and default as setupViews, so the view model and the fragment agree on the
   * id.
   */
  override fun getViewModelArgs(): Array<out Any?> =
    arrayOf(arguments?.getInt("EDIT_CATEGORY_ID", 0) ?: 0)

  private fun onDataChanged(result: EditCategoryEvent?) {
    // A null event or a detached fragment leaves the views as they are.
    if (result != null && context != null) {
      binding?.tvHeader?.text = result.custom.name
      binding?.btnCategoryOptions?.setVisible()
      adapter.gender = viewModel.gender
      // Keep the scroll position across the list update
      adapter.recyclerView?.layoutManager
        ?.onSaveInstanceState()
        .let { parcelable ->
          adapter.setCategories(
            result.editCategories.categories,
            ScrollRestoreCallback(adapter, parcelable)
          )
        }
    }
  }

  // What CategoryActionHandler reads: the navigator and the id of the edited mix.
  fun getNavigator(): FragmentNavigator<HostActivity>? = navigator

  fun getCategoryId(): Int = editCategoryId

  companion object
}
