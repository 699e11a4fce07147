/*
 * Follows the states of a reward redemption started from RewardsActivity. Loading removes any
 * earlier error view and marks the activity's selectedReward as redeeming in the list. Error
 * resets scanPending and shows an error view, whose callback shows a toast and clears the
 * redeeming mark. Success opens RedemptionResultActivity with the result as JSON, clears the
 * redeeming mark and reloads the rewards. RewardsLoadHandler shares the scanPending flag and
 * clears it when the reloaded list arrives.
 */
package app.rewards.adapter

import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.android.util.AuthApi.CommonUtils
import app.base.Resource
import app.base.Status
import app.rewards.model.RewardRedeemResponse
import com.syderel.sa.R
import com.syderel.sa.main.offers.offerRedemptionResult.RedemptionResultActivity
import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity
import com.google.gson.Gson

class RewardsStateHandler(private val activity: RewardsActivity) :
    (Resource<RewardRedeemResponse>) -> Unit {
    override fun invoke(resource: Resource<RewardRedeemResponse>) {
        when (resource.status) {
            Status.Loading -> {
                val container = activity.findViewById<LinearLayout>(R.id.rewardsContainer)
                CommonUtils.removeErrorFragment(container)

                // Show loading state on the selected reward
                activity.selectedReward?.let { reward ->
                    val adapter =
                        activity.findViewById<RecyclerView>(R.id.rewardsRecyclerView).adapter as RewardsAdapter
                    adapter.updateRedeeming(reward, redeeming = true)
                }
            }

            Status.Error -> {
                activity.scanPending = false
                val error = resource.errorMessage
                val container = activity.findViewById<LinearLayout>(R.id.rewardsContainer)

                CommonUtils.showErrorView(
                    container,
                    error
                ) {
                    CommonUtils.showShortToast(
                        activity.getString(R.string.cannot_redeem_reward_please_try_again),
                        activity,
                    )

                    // Reset loading state
                    activity.selectedReward?.let { reward ->
                        val adapter =
                            activity.findViewById<RecyclerView>(R.id.rewardsRecyclerView).adapter as RewardsAdapter
                        adapter.updateRedeeming(reward, redeeming = false)
                    }
                }
            }

            Status.Success -> {
                val intent = Intent(activity, RedemptionResultActivity::class.java)
                val redeemResponse = resource.data?.data


                // scanPending lets only the first Success through until a rewards load or an error
                // clears it. A repeated Success emission therefore does not open the result screen
                // a second time.
                if (!activity.scanPending) {
                    activity.scanPending = true
                    // When the response has no data, the result screen still opens, just without
                    // the REWARD_REDEMPTION_RESULT extra.
                    redeemResponse?.let {
                        intent.putExtra(
                            "REWARD_REDEMPTION_RESULT",
                            Gson().toJson(redeemResponse).toString(),
                        )
                    }
                    activity.startActivity(intent)
                    // Turn off loading state
                    activity.selectedReward?.let { reward ->
                        val adapter =
                            activity.findViewById<RecyclerView>(R.id.rewardsRecyclerView).adapter as RewardsAdapter
                        adapter.updateRedeeming(reward, redeeming = false)
                    }

                    // This reload's Success, handled in RewardsLoadHandler, sets scanPending back
                    // to false.
                    activity.viewModel.loadRewards()
                }
            }
        }
    }
}
