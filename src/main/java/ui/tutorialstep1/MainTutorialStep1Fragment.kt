/*
 * Shows the first tutorial step with a looping hand animation and a Next button. Next navigates to
 * step 2 through a navigator built on this fragment. Each pass starts the hand transparent and 24
 * units below its layout position. It then moves linearly to 24 units above over 1500 ms, with an
 * update listener given the view. The pass then restarts after 200 ms.
 */
package ui.tutorialstep1

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import ui.tutorialstep1.TutorialStep1ViewModel as Step1ViewModel
import app.ui.fragment.FragmentOpType
import app.ui.toPx
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.databinding.FragmentMainTutorialStep1Binding
import java.lang.ref.WeakReference

class MainTutorialStep1Fragment : BaseFragment<Step1ViewModel, FragmentMainTutorialStep1Binding>(
    Step1ViewModel::class, FragmentMainTutorialStep1Binding::inflate
) {
    private val tag = "MainTutorialStep1Fragment"
    /**
     * Null when there is no parent fragment, and then the Next click does nothing. Lazy, so
     * parentFragment is read on the first click.
     * The navigator is built on this fragment, so step 2 is added beside it, inside the parent.
     */
    private val stepNavigator: Lazy<FragmentNavigator<Fragment>?> = lazy {
        parentFragment?.let {
            FragmentNavigator(WeakReference(this@MainTutorialStep1Fragment))
        }
    }

    /**
     * This value is converted once, when the fragment is constructed. Example: the hand travels
     * from +24 to -24, which is 48 in total.
     */
    private val translationDistance = 24.toPx()

    private fun animateIn(view: View?, delay: Long) {
        // A null view, such as when the binding is gone, means no animation starts.
        if (view == null) return
        view.alpha = 0f
        view.translationY = translationDistance
        // Alpha and translation are reset at the start of every pass, so each loop begins from the
        // same state.
        view.animate()
            .translationY(-translationDistance)
            .setUpdateListener(AlphaUpdateListener(view))
            .withEndAction { animateIn(view, 200L) }
            .setInterpolator(LinearInterpolator())
            .setStartDelay(delay)
            .setDuration(1500)
            .start()
    }

    override fun setupViews() {
        // The first pass starts with no delay; every later pass waits 200 ms.
        animateIn(binding?.hand, 0L)
        binding?.btnNext?.let {
            it.setDebouncedClickListener {
                // When there is no parent fragment, stepNavigator is null and the click does
                // nothing.
                stepNavigator.value?.navigateTo("MainTutorialStep2Fragment", null)
            }
        }
    }

    override fun shouldAddToBackStack() = false
    override val animations: Array<Int>
        get() = PageType.OnBoarding.pages

    override val fragmentTag: String
        get() = tag

    override fun isReady() = false

    override val opType: FragmentOpType?
        get() = FragmentOpType.Keep
}
