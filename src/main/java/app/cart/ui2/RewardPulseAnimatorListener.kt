package app.cart.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import androidx.cardview.widget.CardView

/**
 * Ends the pulse of the selected reward card: whether the animation finishes or is cancelled, the
 * card is left white.
 */
class RewardPulseAnimatorListener(private val cardView: CardView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        cardView.setCardBackgroundColor(Color.WHITE)
    }

    override fun onAnimationCancel(animation: Animator) {
        cardView.setCardBackgroundColor(Color.WHITE)
    }
}
