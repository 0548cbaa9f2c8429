/*
 * Onboarding screen where the user picks one of nine starting categories, each shown as a button
 * that grows and changes color when selected. setupViews pairs each button view with its category
 * and colors in `buttons`, subscribes to the activity's plan data and wires debounced clicks. A
 * tap and incoming plan data both follow the same steps: shrink whatever entry is enlarged,
 * enlarge the chosen one to 1.3, then reveal the next-step button. The `scale` stored on each
 * entry is the only selection state, and next-step reads it back to report the chosen category to
 * the parent. onResume slides and fades the header into place unless it is already there.
 */
package onboarding

import android.animation.Animator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.base.BaseFragment
import app.categories.Category
import com.kk.grow.motivation.R
import com.kk.grow.motivation.ui.onboarding.data.OnBoardingData
import app.binding.FragmentOnboardingSelectInitialCategoryBinding
import app.ui.observe
import onboarding.OnBoardingSelectCategoryViewModel.InitialCategoryData
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.kk.grow.motivation.ui.OnBoardingButtonClicks
import app.viewmodel.PlanViewModel
import app.ui.ViewUtils.animateSizeAndColors
import app.ui.ViewUtils.setDebouncedClickListener
import app.ui.setVisible

class OnBoardingSelectCategoryFragment : BaseFragment<OnBoardingSelectCategoryViewModel, FragmentOnboardingSelectInitialCategoryBinding>(
    OnBoardingSelectCategoryViewModel::class,
    FragmentOnboardingSelectInitialCategoryBinding::inflate
) {

    private val screenName = "OnBoardingSelectCategoryFragment"
    /**
     * Rebuilt on every setupViews call; an entry with scale above 1 counts as selected, and
     * selecting one resets all others, so at most one is selected at a time.
     */
    private val buttons = arrayListOf<InitialCategoryData>()

    /**
     * Taken from the activity, so this screen reads the same plan data as other screens of that
     * activity; lazy so requireActivity runs only when the fragment is attached.
     */
    private val planViewModel:PlanViewModel by lazy{
        requireActivity().getViewModel()
    }

    companion object {
    }

    override fun shouldAddToBackStack() = false

    override val fragmentTag get() = screenName

    override fun onResume() {
        super.onResume()
        // Skip the header animation when the header is already visible and in its final position
        if (binding?.tvHeader?.isVisible != false) {
            val headerParams = binding?.tvHeader?.layoutParams as ConstraintLayout.LayoutParams?
            if (headerParams?.verticalBias == 0.2f) {
                return
            }
        }
        // After 300 ms the header jumps up 100 px, turns transparent and animates back to place
        // and full opacity over 1000 ms.
        binding?.tvHeader?.postDelayed({
            binding?.tvHeader?.translationY = -100f
            binding?.tvHeader?.alpha = 0f

            val headerParams = binding?.tvHeader?.layoutParams
            if (headerParams is ConstraintLayout.LayoutParams) {
                // Changing the params in place does not request a layout; onAnimationEnd assigns
                // them again, and the stored 0.2 makes the next onResume skip the animation.
                headerParams.verticalBias = 0.2f
            }

            binding?.tvHeader?.animate()
                ?.translationY(0f)
                ?.alpha(1f)
                ?.setDuration(1000)
                ?.setListener(object:Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The view may be destroyed before the one-second animation ends, so
                        // binding is checked again.
                        binding?.let{binding->
                            val headerParams = binding.tvHeader.layoutParams
                            if (headerParams is ConstraintLayout.LayoutParams) {
                                headerParams.verticalBias = 0.2f
                                binding.tvHeader.setLayoutParams(headerParams)
                            }
                        }
                    }
                })
                ?.start()
        }, 300)
    }

    override fun setupViews() {

        // Stops the root's LayoutTransition from also animating the root's parent views.
        binding?.root?.layoutTransition?.setAnimateParentHierarchy(false)

        // requireContext below would throw if the fragment is detached.
        if(context == null) return

        val color = ContextCompat.getColor(requireContext(), R.color.theme_text_main_color)

        // Clearing keeps a recreated view from holding duplicate entries that still point at old
        // button views.
        buttons.clear()
        buttons.add(InitialCategoryData(
            binding?.btn1,
            color,
            -1,
            Category.Inspiration))
        buttons.add(InitialCategoryData(
            binding?.btn2,
            color,
            -1,
            Category.Sport))
        buttons.add(InitialCategoryData(
            binding?.btn3,
            color,
            -1,
            Category.Study))
        buttons.add(InitialCategoryData(
            binding?.btn4,
            color,
            -1,
            Category.Work))
        // General is the only entry given its own normal and selected colors; every other category
        // gets the shared text color and -1.
        buttons.add(InitialCategoryData(
            binding?.btn5,
            ContextCompat.getColor(requireContext(), R.color.onboarding_general_text_color),
            ContextCompat.getColor(requireContext(), R.color.onboarding_general_text_color_selected),
            Category.General))
        buttons.add(InitialCategoryData(
            binding?.btn6,
            color,
            -1,
            Category.Positive))
        buttons.add(InitialCategoryData(
            binding?.btn7,
            color,
            -1,
            Category.Health))
        buttons.add(InitialCategoryData(
            binding?.btn8,
            color,
            -1,
            Category.Love))
        buttons.add(InitialCategoryData(
            binding?.btn9,
            color,
            -1,
            Category.Mind))

        // Plan data can preselect a category without a tap; see onInitialDataChanged.
        observe(planViewModel.plans,::onInitialDataChanged)

        // onButtonClicked finds the entry by view identity, so the clicked view itself must be
        // passed.
        binding?.btn1?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}
        binding?.btn2?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}
        binding?.btn3?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}
        binding?.btn4?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}
        binding?.btn5?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}
        binding?.btn6?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}
        binding?.btn7?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}
        binding?.btn8?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}
        binding?.btn9?.let { setDebouncedClickListener(it){
            onButtonClicked(it as RelativeLayout)
        }}

        // Nothing happens unless the parent fragment implements OnBoardingButtonClicks; with no
        // enlarged entry the choice falls back to General.
        binding?.btnNextStep?.let { setDebouncedClickListener(it){
            (parentFragment as? OnBoardingButtonClicks)?.let { callback->
                callback.onCategorySelected(
                    (buttons.firstOrNull { it.scale > 1f })?.category
                        ?: Category.General
                )
            }
        }}
    }

    private fun onButtonClicked(view:RelativeLayout) {

        val status = buttons.firstOrNull { it.view == view }
        // Tapping the already-selected button does nothing; a view missing from `buttons` counts
        // as scale 1 and goes on.
        if((status?.scale?:1f) >= 1.3f){
            return
        }

        // Falls back to 0 when the binding is gone.
        val scaleViewWidth = binding?.scaleView?.measuredWidth?:0

        // Every enlarged entry is shrunk back to 1 and animated with the false flag.
        buttons.forEach { button ->
            if (button.scale > 1f){
                button.scale = 1f
                animateSizeAndColors(
                    button.view,
                    false,
                    button,
                    (scaleViewWidth).toFloat()
                )
            }
        }
        val button  = buttons.firstOrNull { it.view == view }
        // Example: tapping btn3 while btn1 is at 1.3 sets btn1 to 1 and btn3 to 1.3, each animated
        // once.
        button?.scale = 1.3f
        animateSizeAndColors(
            view,
            true,
            button,
            (scaleViewWidth).toFloat()
        )

        // The next-step button is only ever shown here, never hidden.
        if(buttons.any { it.scale > 1f })
            binding?.btnNextStep?.setVisible()
    }

    /**
     * Same selection steps as onButtonClicked, but the entry is matched by category instead of by
     * view.
     */
    private fun onInitialDataChanged(dataNullable: OnBoardingData?) {
        dataNullable?.let { data ->
            if(data.category == null || view == null) return

            // A category with no entry gives a null status; all entries are then deselected and
            // none is selected, so next-step stays as it was.
            val status = buttons.firstOrNull { it.category == data.category }
            if((status?.scale?:1f) >= 1.3f){
                return
            }

            val scaleViewWidth = binding?.scaleView?.measuredWidth?:0

            buttons.forEach { button ->
                if (button.scale > 1f){
                    button.scale = 1f
                    animateSizeAndColors(
                        button.view,
                        false,
                        button,
                        (scaleViewWidth).toFloat()
                    )
                }
            }
            val button  = buttons.firstOrNull { it.category == data.category }
            button?.scale = 1.3f
            // Unlike the tap path, the grow animation runs only when a matching entry with a
            // non-null view exists.
            button?.view?.let {buttonView ->
                animateSizeAndColors(
                    buttonView,
                    true,
                    button,
                    (scaleViewWidth).toFloat()
                )
            }

            if(buttons.any { it.scale > 1f })
                binding?.btnNextStep?.setVisible()
        }
    }
}
