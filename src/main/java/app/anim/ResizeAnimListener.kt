/*
 * Sets the view's width and height to each animated Int and reassigns layoutParams so the view
 * lays out again.
 */
package app.anim

import android.animation.ValueAnimator
import android.view.View

class ResizeAnimListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val layoutParams = view.layoutParams
        layoutParams.height = value
        layoutParams.width = value
        view.layoutParams = layoutParams
    }
}
