/*
 * Runs the second main tutorial screen: the base class receives BindingInflater to build the view
 * binding, then setupViews wires the screen to the view model and the parent tutorial. Each
 * selected category from the view model is shown as its name and image. The change-category hint
 * appears a second later, and the next button asks the parent MainTutorialFragment to advance.
 */
package app.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentMainTutorialStep2Binding
import app.ui.dpToPx
import app.ui.findChildViewById
import app.ui.observe
import app.ui.base.BaseFragment
import ui.maintutorial.MainTutorialFragment
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import com.kk.grow.motivation.motivations.categories.DisplayCategory

class MainTutorialStep2Fragment :
    BaseFragment<TutorialViewModel, FragmentMainTutorialStep2Binding>(
        TutorialViewModel::class,
        MainTutorialStep2Fragment.BindingInflater
    ) {

    companion object

    /**
     * Passed to the base constructor as a plain function. It inflates the layout and resolves
     * every child by id into the binding.
     */
    object BindingInflater :
        ((LayoutInflater, ViewGroup?, Boolean) -> FragmentMainTutorialStep2Binding) {

        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): FragmentMainTutorialStep2Binding {

            // Inflating with attachToParent false makes inflate return the layout root rather than
            // the parent, which the ConstraintLayout cast below relies on.
            val view = inflater.inflate(R.layout.fragment_main_tutorial_step_2, parent, false)

            if (attachToParent) {
                // When attaching is requested, parent must be non-null or this throws.
                parent!!.addView(view)
            }

            // Every view of the layout is required; a missing one fails with its resource name.
            @Suppress("UNCHECKED_CAST")
            fun <T : View> requiredView(id: Int): T =
                view.findChildViewById(id) as T?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )

            // The arguments must follow the binding constructor's parameter order.
            return FragmentMainTutorialStep2Binding(
                view as ConstraintLayout,
                requiredView<LinearLayout>(R.id.btnChangeCategory),
                requiredView<AppCompatImageView>(R.id.btnEditTheme),
                requiredView<LinearLayout>(R.id.btnNext),
                requiredView<AppCompatImageView>(R.id.btnOpenSettings),
                requiredView<AppCompatImageView>(R.id.ivCategoryImage),
                requiredView<View>(R.id.line1),
                requiredView<View>(R.id.line2),
                requiredView<View>(R.id.line3),
                requiredView<View>(R.id.line4),
                requiredView<AppCompatTextView>(R.id.tvCategoryName),
                requiredView<AppCompatTextView>(R.id.tvChangeCategoryTutorial),
                requiredView<AppCompatTextView>(R.id.tvEditThemeTutorial),
                requiredView<AppCompatTextView>(R.id.tvSettingsTutorial),
            )
        }
    }

    override val fragmentTag: String = "MainTutorialStep2Fragment"

    init {
        24.dpToPx()
    }

    override fun shouldAddToBackStack() = false

    override val animations: Array<Int>
        get() = PageType.OnBoarding.pages

    override fun isReady() = false

    override fun setupViews() {
        observe(viewModel.selectedCategory, ::onCategoryChanged)

        // The binding is read again when the delayed task runs 1000 ms later, so a binding that
        // has become null skips the update.
        binding?.btnChangeCategory?.postDelayed({
            binding?.tvChangeCategoryTutorial?.visibility = View.VISIBLE
        }, 1000)

        // If the parent is not a MainTutorialFragment, the click does nothing.
        binding?.btnNext?.setDebouncedClickListener {
            (parentFragment as? MainTutorialFragment)?.goToNextStep()
        }
    }

    private fun onCategoryChanged(category : DisplayCategory?) {
        category ?: return
        // Returning while detached avoids requireContext throwing below.
        context ?: return
        binding?.tvCategoryName?.text = category.getCategoryDisplayName(requireContext())

        val displayImage = category.getDisplayImage()
        // Clearing the drawable when there is no image keeps the previous category's image from
        // lingering.
        if(displayImage != null) {
            binding?.ivCategoryImage?.setImageResource(displayImage)
        } else {
            binding?.ivCategoryImage?.setImageDrawable(null)
        }

    }
}
