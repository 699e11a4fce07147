/*
 * Applies each animated Int value of a ValueAnimator as the view's background color.
 */
package app.cart.ui2

import android.animation.ValueAnimator
import android.view.View

class ColorAnimationListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setBackgroundColor(animation.animatedValue as Int)
    }
}
