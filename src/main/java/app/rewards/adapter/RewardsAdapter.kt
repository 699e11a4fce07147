/*
 * A RecyclerView adapter lists rewards, showing each one's title, description, image and point
 * cost, or a progress bar while it is being redeemed. A row shows the enabled or the disabled
 * redeem button depending on availablePoints compared with its pointsCount. One details dialog and
 * its view are built in init and shared by the image click listener of every row. The row at
 * selectedPosition pulses between two colours, and the running animator is kept in the card's tag
 * so that a rebound row can cancel it.
 */
package app.rewards.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.android.util.AuthApi.CommonUtils
import app.cart.ui2.CardColorAnimationListener
import app.cart.ui2.RewardPulseAnimatorListener
import app.rewards.model.Reward
import com.syderel.sa.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class RewardsAdapter(private val context: Context, private val availablePoints:Int?, val rewards:List<Reward>, private val onRewardTapped:(Reward)->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dialog: AlertDialog? = null
    private var dialogView: View? = null
    /**
     * While true, rows are bound with a no-op tap handler, so taps do nothing during a redemption.
     */
    var redeemEnabled = false
    /**
     * The default of -1 matches no position, so no card pulses until this is set.
     */
    var selectedPosition = -1
        set(value) {
            field = value
        }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent because the dialog, not a list row, hosts this view.
        dialogView = inflater.inflate(R.layout.dialog_menu_product_item, null)
        dialog = MaterialAlertDialogBuilder(context, R.style.DialogOverlayTheme)
                .setCancelable(true)
                .setView(dialogView)
                .create()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_reward, parent, false)
        return RewardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates RewardViewHolder.
        val viewHolder = holder as RewardViewHolder
        val reward = rewards[position]

        // A redeeming row does not rebind its text fields; it only hides their container.
        if(reward.redeeming){
            viewHolder.itemView.findViewById<LinearLayout>(R.id.rewardContainer).visibility = View.GONE
            viewHolder.itemView.findViewById<ProgressBar>(R.id.rewardRedeemProgress).visibility = View.VISIBLE;
        }else {
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.rewardTextView).text = reward.offerTitle
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.rewardDescriptionTextView).text = reward.offerDescription
            viewHolder.itemView.findViewById<LinearLayout>(R.id.rewardContainer).visibility = View.VISIBLE
            CommonUtils.loadImage(viewHolder.itemView.findViewById<ImageView>(R.id.rewardImage), reward.offerImage)
            viewHolder.itemView.findViewById<ProgressBar>(R.id.rewardRedeemProgress).visibility = View.GONE;
            viewHolder.itemView.findViewById<TextView>(R.id.rewardRequiredPointsTextView).text = reward.pointsCount.toString()
        }
        // A null availablePoints counts as 0 and a null pointsCount as Int.MAX_VALUE. Example: 500
        // available and a cost of 300 shows the enabled button, while a null cost always shows the
        // disabled one.
        if((availablePoints ?: 0) >= (reward.pointsCount ?: Integer.MAX_VALUE)){
            viewHolder.itemView.findViewById<TextView>(R.id.offerRedeemButtonDisabled).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.offerRedeemButtonEnabled).visibility = View.VISIBLE
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.offerRedeemButtonEnabled).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.offerRedeemButtonDisabled).visibility = View.VISIBLE
        }
        // Both branches pass the same reward; only the tap handler depends on redeemEnabled.
        viewHolder.bind(if(redeemEnabled) rewards[position] else rewards[position], if(redeemEnabled) NoOpRewardSelectedHandler.INSTANCE  else onRewardTapped)

        if (position == selectedPosition) {
            val cardView: CardView = viewHolder.itemView.findViewById(R.id.rewardCard)
            val colorFrom = ContextCompat.getColor(cardView.context, R.color.Light_brown)
            val colorTo = ContextCompat.getColor(cardView.context, R.color.white)

            // A 450 ms run repeated 4 times in REVERSE mode gives 5 passes, about 2250 ms in
            // total: brown to white, back, and so on, ending on white.
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            animator.duration = 450
            animator.repeatCount = 4
            animator.repeatMode = ValueAnimator.REVERSE
            animator.addUpdateListener(CardColorAnimationListener(cardView))
            animator.addListener(RewardPulseAnimatorListener(cardView))
            animator.start()

            // Stored so that a later bind of this card can cancel the pulse.
            cardView.tag = animator
        } else {
            val cardView: CardView = viewHolder.itemView.findViewById(R.id.rewardCard)
            try {
                // A null or non-animator tag throws here and is swallowed, in which case the
                // background is left as it is.
                val valueAnimator = cardView.tag as ValueAnimator
                valueAnimator.cancel()
                cardView.setCardBackgroundColor(Color.WHITE)
            } catch (e: Exception) {
                // Handle if cardView doesn't have a tag (animator not running)
            }
        }
        // The non-null assertions hold because init assigns both dialog fields.
        viewHolder.itemView.findViewById<ImageView>(R.id.rewardImage).setOnClickListener(RewardDetailsDialogClickListener(dialogView!!, rewards[position], dialog!!))
    }

    /**
     * Mutates the given object, so it must be the same instance held in rewards for its row to
     * change. The full rebind also restarts the pulse on the row at selectedPosition.
     */
    fun updateRedeeming(voucher: Reward, redeeming: Boolean) {
        voucher.redeeming = redeeming
        redeemEnabled = redeeming
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

}
