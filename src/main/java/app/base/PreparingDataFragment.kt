/*
 * Shows the onboarding screen inflated by PreparingDataInflater and keeps it off the back stack.
 */
package app.base

import app.ui.base.BaseFragment
import com.kk.grow.motivation.databinding.FragmentOnboardingPreparingPersonalDataBinding

class PreparingDataFragment : BaseFragment<ExtraBase, FragmentOnboardingPreparingPersonalDataBinding>(
    ExtraBase::class, PreparingDataInflater) {

    override val fragmentTag = "PreparingYourDataFragment"

    override fun setupViews() {
        // Stops the root's layout transition from animating parent views; the safe calls skip this
        // when there is no binding or no transition.
        binding?.root?.layoutTransition?.setAnimateParentHierarchy(false)
    }

    override fun shouldAddToBackStack() = false

    companion object
}
