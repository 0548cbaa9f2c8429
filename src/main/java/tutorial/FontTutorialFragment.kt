/*
 * Shows a tutorial screen where a hand image slides back and forth in a loop, with a next button
 * that asks the host activity's navigator to pop back to this fragment. setupViews, an override of
 * the base class, creates the navigator, starts the animation and advances the view model's
 * progress. Each animation leg schedules the next one from its end action, so the loop keeps
 * running until onDestroyView cancels the hand's animator.
 */
package tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import binding.FragmentTutorialSelectFontBinding
import app.motivation.ui.FragmentNavigator
import app.ui.setDebouncedClickListener
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.toPx
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import java.lang.ref.WeakReference

class FontTutorialFragment :
    BaseFragment<FontTutorialViewModel, FragmentTutorialSelectFontBinding>(
        viewModelClass = FontTutorialViewModel::class,
        bindingInflater = FontTutorialInflater
    ) {
    override val fragmentTag = "FontTutorialFragment"

    init {
        24.toPx()
    }

    override val animations: Array<Int> get() =
        PageType.OnBoarding.pages

    override fun shouldAddToBackStack(): Boolean = false
    override val opType = FragmentOpType.Keep

    /**
     * Holds the host only through a WeakReference, so the navigator does not keep the activity
     * alive. It stays null if no activity was attached when setupViews ran, and then the next
     * button does nothing.
     */
    private var hostRef: FragmentNavigator<HostActivity>? = null


    override fun setupViews() {

        activity?.let {
            with(requireActivity() as HostActivity) {
                hostRef = FragmentNavigator(WeakReference(this))
            }
        }

        // Converted once so the slide covers 100 dp on any screen density. The start delay of 0
        // makes the first leg begin at once.
        val dp100 = 100.toPx()
        animateSlide(binding?.hand, 0, dp100, false)

        binding?.btnNext?.setDebouncedClickListener {
            hostRef?.popBackStackToFragment(this@FontTutorialFragment)
        }

        viewModel.progress().advance()
    }

    override fun onDestroyView() {
        // Cancelling drops the pending end action too, which ends the hand's slide loop.
        binding?.hand?.animate()?.cancel()
        super.onDestroyView()
    }

    companion object

    /**
     * Adapts the generated binding's inflate (inflater, parent, attach flag) to a Function3
     * object, so it can be passed as the base class's bindingInflater.
     */
    object FontTutorialInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTutorialSelectFontBinding> by FragmentTutorialSelectFontBinding::inflate

    /**
     * Slides [view] horizontally by [distance] (to the left when [reverse]) after [startDelay] ms.
     */
    fun animateSlide(
        view: View?,
        startDelay: Long,
        distance: Float,
        reverse: Boolean
    ) {

        if (view == null) return
        // Outbound leg: the later setInterpolator call replaces the earlier one, so this leg runs
        // linearly over 1200 ms after startDelay.
        view.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationXBy(if (reverse) -distance else distance)
            .withEndAction {
                // Moves by the opposite amount, so each cycle ends where it started. For example,
                // with 100 dp the hand goes +100 dp and then -100 dp.
                view.animate()
                    .translationXBy(if (reverse) distance else -distance)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setStartDelay(200L)
                    .withEndAction {
                        // Starts the next cycle with a 200 ms pause, which repeats the loop until
                        // the animator is cancelled.
                        animateSlide(
                            view,
                            200L,
                            distance,
                            reverse
                        )
                    }
                    .start()
            }
            .setInterpolator(LinearInterpolator())
            .setStartDelay(startDelay)
            .setDuration(1200L)
            .start()
    }
}
