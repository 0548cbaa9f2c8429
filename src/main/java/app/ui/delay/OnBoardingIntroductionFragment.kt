/*
 * Plays an onboarding introduction that auto-scrolls a non-interactive list of phrases one step at
 * a time, and offers a button that hands control to the parent fragment. setupViews fills the list
 * and posts the first step on mainHandler after 800 ms. Each step then posts scrollToNextPhrase,
 * which attaches scrollListener and smooth-scrolls. When scrolling settles, the listener detaches
 * itself, increments phraseIndex and calls advancePhrase again, so the chain runs until
 * phraseIndex reaches the penultimate position. phraseIndex is the state shared by these
 * callbacks: onActivityCreated resets it to 1, and onDestroyView clears any pending posts.
 */
package app.ui.delay

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.anim.PhraseAnimationDecoration
import app.binding.OnboardingIntroductionBinding as FragmentOnboardingIntroductionBinding
import app.motivation.ui.NoOpTouchListener
import app.ui.adapter.PhraseAdapter
import app.ui.base.BaseFragment
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import com.kk.grow.motivation.ui.OnBoardingButtonClicks
import com.kk.grow.motivation.util.SpeedyLinearLayoutManager

class OnBoardingIntroductionFragment: BaseFragment<OnBoardingIntroductionViewModel, FragmentOnboardingIntroductionBinding>(
    OnBoardingIntroductionViewModel::class,
    FragmentOnboardingIntroductionBinding::inflate) {

    private val tagName = "OnBoardingIntroductionFragment"
    private val mainHandler = Handler(Looper.getMainLooper())

    private val adapter = PhraseAdapter()

    /**
     * Counts the steps taken. It starts at 1, only scrollListener increments it, and each scroll
     * targets position phraseIndex + 2.
     */
    private var phraseIndex: Int = 1

    companion object {
        private const val PENULTIMATE_POSITION = 2
        private const val FIRST_INITIAL_OFFSET_POSITION = 0
        private const val SECOND_INITIAL_OFFSET_POSITION = 1
        private const val SCROLL_DELAY_DEFAULT = 1100L
        private const val SCROLL_DELAY_PENULTIMATE_PHRASE = 1100L
        private const val SCROLL_DELAY_INITIAL = 600L
        private const val NEXT_STEP_BUTTON_DELAY_MSEC = 200L
    }

    override val fragmentTag: String get() = tagName

    override fun shouldAddToBackStack(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        phraseIndex = 1
        // In case back is pressed we are starting from first item again
        binding?.rvOnboarding?.scrollToPosition(FIRST_INITIAL_OFFSET_POSITION)
    }

    override fun setupViews() {
        binding?.apply {
            layout.layoutTransition?.setAnimateParentHierarchy(false)
            val phrases = arrayListOf("", "",
                getString(R.string.onboarding_1_phrase_1).replace("I", ""),
                getString(R.string.onboarding_1_phrase_2).replace("I", ""),
                getString(R.string.onboarding_1_phrase_3).replace("I", ""),
                getString(R.string.onboarding_1_phrase_5).replace("I", ""), "")

            // maxByOrNull returns null only for an empty list, which this list never is, so
            // tvMaxPhrase always receives the longest phrase.
            val maxPhrase = phrases.maxByOrNull { it.length }
            maxPhrase?.let {
                tvMaxPhrase.text = it
            }
            rvOnboarding.apply {
                isClickable = false
                isFocusable = false
                addOnItemTouchListener(NoOpTouchListener())
            }
            rvOnboarding.layoutManager = SpeedyLinearLayoutManager(requireContext())
            adapter.apply {
                items = phrases
                notifyDataSetChanged()
            }
            rvOnboarding.adapter = adapter

            rvOnboarding.addItemDecoration(PhraseAnimationDecoration())

            // If the parent fragment does not implement OnBoardingButtonClicks, the safe cast
            // yields null and the click does nothing.
            btnNextStep.setDebouncedClickListener {
                (parentFragment as? OnBoardingButtonClicks)?.onNextClicked()
            }
        }

        // mainHandler, so that onDestroyView drops this first step too.
        mainHandler.postDelayed({
            advancePhrase()
        }, 800)
    }

    fun advancePhrase() {
        // Example with the seven items above: penultimatePosition is 5 and itemCount - 3 is 4.
        // Index 1 waits 600 ms and scrolls to 3. Indexes 2 and 3 wait 1100 ms and scroll to 4 and
        // 5. Index 4 takes the middle branch and scrolls to 6. Index 5 matches the first branch,
        // so no further scroll is queued.
        val penultimatePosition = adapter.itemCount - PENULTIMATE_POSITION
        when {
            phraseIndex >= penultimatePosition -> {
                // Last item scrolled
                binding?.btnNextStep?.postDelayed({
                }, NEXT_STEP_BUTTON_DELAY_MSEC)
            }
            phraseIndex == adapter.itemCount - 3 -> {
                // Next would be the last item
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({ scrollToNextPhrase() }, SCROLL_DELAY_PENULTIMATE_PHRASE)
            }
            else -> {
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({ scrollToNextPhrase() }, if (phraseIndex == SECOND_INITIAL_OFFSET_POSITION) SCROLL_DELAY_INITIAL else SCROLL_DELAY_DEFAULT)
            }
        }

    }

    /**
     * Scrolls the next phrase to the middle row; the scroll listener moves phraseIndex on once it
     * settles.
     */
    private fun scrollToNextPhrase() {
        binding?.rvOnboarding?.apply {
            addOnScrollListener(scrollListener)
            // The target is two rows past phraseIndex.
            smoothScrollToPosition(phraseIndex + 2)
        }
    }

    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The listener detaches on the first idle state, before advancing. This makes each
                // settle advance phraseIndex exactly once, even though the next step adds the
                // listener again.
                recyclerView.removeOnScrollListener(this)
                phraseIndex++
                this@OnBoardingIntroductionFragment.advancePhrase()
            }
        }
    }

    override fun onDestroyView() {
        // Pending steps are dropped here so that none of them runs against a destroyed view.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
