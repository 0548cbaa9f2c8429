/*
 * Offers static view helpers, marked @JvmStatic so Java callers can use them directly. The
 * visibility setters ignore null views. The click helper wraps handlers in a 300 ms debounce.
 * animateSizeAndColors grows a square RelativeLayout with ResizeAnimListener while it recolors and
 * shows or hides the first three children. The remaining helpers start background animations, hide
 * the keyboard, delay a relayout and decode zigzag integers.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.anim.DebouncedClickListener
import app.anim.ResizeAnimListener
import onboarding.OnBoardingSelectCategoryViewModel.InitialCategoryData
import kotlin.math.roundToInt

object ViewUtils {

    @JvmStatic
    fun setVisibilityState(view: View?, visible: Boolean, fade: Boolean) {
        // A hidden view becomes INVISIBLE, keeping its space, when fade is true, and GONE
        // otherwise.
        view?.visibility =
            if (visible) View.VISIBLE else if (fade) View.INVISIBLE else View.GONE
    }

    @JvmStatic
    fun setGone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setInvisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, onClick: (View) -> Unit) {
        val debounceInterval: Long = 300
        view.setOnClickListener(DebouncedClickListener(debounceInterval, onClick))
    }

    @JvmStatic
    fun startAnimationDrawable(view: View) {
        val background = view.background
        // Backgrounds that are not an AnimationDrawable are left untouched. Frames fade in over
        // 2000 ms and out over 4000 ms.
        if (background != null && background is AnimationDrawable) {
            val animationDrawable = background as AnimationDrawable
            animationDrawable.setEnterFadeDuration(2000)
            animationDrawable.setExitFadeDuration(4000)
            animationDrawable.start()
        }
    }

    @JvmStatic
    fun animateSizeAndColors(
        relative: RelativeLayout?,
        oneSingleCategory: Boolean,
        initialData: InitialCategoryData?,
        maxVal: Float
    ) {
        relative ?: return
        initialData ?: return
        // Starts from the smaller measured side, for example 120 high by 100 wide gives 100.
        // Before the first measure this is 0.
        val initialSize = relative.measuredHeight.takeIf { it <= relative.measuredWidth }
            ?: relative.measuredWidth
        var finalSize = initialSize
        // A single category grows by 1.3, so 100 becomes 130. Otherwise the size jumps to maxVal
        // rounded, so 150.4 becomes 150.
        if (oneSingleCategory)
            finalSize = (finalSize * 1.3f).roundToInt()
        else
            finalSize = maxVal.roundToInt()
        val valueAnimator = ValueAnimator.ofInt(initialSize, finalSize)
        valueAnimator.duration = 500
        // Overshoot makes the size pass finalSize briefly before it settles, over 500 ms.
        valueAnimator.interpolator = OvershootInterpolator()
        valueAnimator.addUpdateListener(
            ResizeAnimListener(
                relative
            )
        )
        valueAnimator.start()

        // Needs at least three children, read as 0 the star background image, 1 the text and 2 the
        // star.
        if (relative.childCount > 2) {

            val animatedTextView = relative.getChildAt(1)

            if (animatedTextView is AppCompatTextView)
                // A single category takes textTo and any other case takes textFrom.
                animatedTextView.setTextColor(if (oneSingleCategory) initialData.textTo else initialData.textFrom)

            val imageViewWithStar = relative.getChildAt(0)
            if (oneSingleCategory) setVisible(imageViewWithStar) else setInvisible(
                imageViewWithStar
            )
            val imageStar = relative.getChildAt(2)
            if (oneSingleCategory) setVisible(imageStar) else setInvisible(imageStar)

        }


    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager

        // Flags 0 hides the keyboard unconditionally for the window that owns this view's token.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun postRelayout(view: View) {
        // Waits 200 ms so the relayout runs after pending changes have been posted.
        view.postDelayed({
            view.requestLayout()
        }, 200)
    }

    /** Decodes a zigzag-encoded 64-bit value. */
    @JvmStatic
    fun decodeZigZag64(value: Long): Long {
        // Odd inputs become negative, so 3 gives -1 xor 1 = -2. Even inputs become positive, so 4
        // gives 0 xor 2 = 2. ushr keeps the sign bit out of the shifted half.
        return -(value and 1L) xor (value ushr 1)
    }

    /** Decodes a zigzag-encoded 32-bit value. */
    @JvmStatic
    fun decodeZigZag32(value: Int): Int {
        // Applies the same rule to Int values, so 1 gives -1 xor 0 = -1 and 2 gives 0 xor 1 = 1.
        return -(value and 1) xor (value ushr 1)
    }


}
