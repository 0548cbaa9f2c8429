package ui.tutorialstep1

import android.animation.ValueAnimator
import android.view.View

/** Fades the view in over the first half of the move and out over the second half. */
class AlphaUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        view.alpha = if (fraction < 0.5f) fraction * 2 else (1f - fraction) * 2
    }
}
