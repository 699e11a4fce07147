/*
 * Copies each animated value into the CardView's background color; the animator must produce Int
 * values.
 */
package app.cart.ui2

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

class CardColorAnimationListener(private val cardView: CardView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        cardView.setCardBackgroundColor(animator.animatedValue as Int)
    }
}
