/*
 * Drives the RewardsActivity views from each state of a rewards load. While loading, a refresh
 * indicator shows. On an error, an error view with a reload action appears. On success, either an
 * empty message shows or a RewardsAdapter is filled with the rewards. Success also clears
 * scanPending, the flag RewardsStateHandler sets when it opens a redemption result. A reward
 * passed as JSON in the intent extra HIGHLIGHT_REWARD is found in the new list, scrolled into view
 * and marked selected.
 */
package app.rewards.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.util.AuthApi.CommonUtils
import app.base.Resource
import app.base.Status
import app.rewards.model.Reward
import app.rewards.model.RewardResponse
import com.syderel.sa.R
import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity
import com.google.gson.Gson

class RewardsLoadHandler(private val activity: RewardsActivity) :
    (Resource<RewardResponse>) -> Unit {
    override fun invoke(resource: Resource<RewardResponse>) {
        // Both reads are null-safe, so a Loading or Error resource without data gives null here
        // instead of failing.
        val responses = resource.data?.rewards

        val totalPoints = resource.data?.data?.totalUserPoints

        when (resource.status) {
            Status.Loading -> {
                activity.showRefreshState(true)
            }
            Status.Error -> {
                activity.showRefreshState(false)
                val error = resource.errorMessage
                val container = activity.findViewById<LinearLayout>(R.id.rewardsParentContainer)

                CommonUtils.showErrorView(
                    container,
                    error,
                    retry = ReloadRewardsAction(activity),
                )
            }

            Status.Success -> {
                activity.showRefreshState(false)
                activity.scanPending = false

                // rewards empty
                if (responses.isNullOrEmpty()) {
                    // A null list and an empty list both take this branch, which hides the list
                    // and shows the empty message.
                    activity.findViewById<TextView>(R.id.emptyRewardsList).visibility = View.VISIBLE
                    activity.findViewById<RecyclerView>(R.id.rewardsRecyclerView).visibility =
                        View.GONE
                } else { // rewards exist
                    activity.findViewById<TextView>(R.id.emptyRewardsList)?.visibility = View.GONE
                    val recylerView =
                        activity.findViewById<RecyclerView>(R.id.rewardsRecyclerView)
                    recylerView?.visibility = View.VISIBLE
                    recylerView.adapter =
                        RewardsAdapter(
                            activity,
                            totalPoints,
                            responses,
                            RewardSelectedHandler(activity),
                        )

                    // Check if a reward needs to be highlighted
                    val intent = activity.intent
                    val rewardToHighlight =
                        if (intent.hasExtra("HIGHLIGHT_REWARD")) {
                            val rewardJson = intent.getStringExtra("HIGHLIGHT_REWARD")
                            Gson().fromJson(rewardJson, Reward::class.java)
                        } else {
                            null
                        }
                    // The extra is removed so the highlight applies only once. A later successful
                    // load on the same intent, such as the reload after a redemption, does not
                    // highlight again.
                    intent.removeExtra("HIGHLIGHT_REWARD")

                    // scroll to the highlighted reward if available
                    if (rewardToHighlight != null) {
                        val adapter = recylerView.adapter as RewardsAdapter
                        // indexOf matches with Reward.equals, so the deserialized reward must
                        // compare equal to an item in the newly loaded list.
                        val positionToScrollTo = adapter.rewards.indexOf(rewardToHighlight)
                        val layoutManager = recylerView?.layoutManager as LinearLayoutManager
                        // Calculate margin in pixels
                        val marginInPixels = (16 * activity.resources.displayMetrics.density).toInt()

                        // Scroll to the position with the calculated margin
                        layoutManager.scrollToPositionWithOffset(positionToScrollTo, marginInPixels)

                        // The highlighted index is stored as the adapter's selectedPosition. Every
                        // row is then rebound so that rows already on screen pick up the change.
                        adapter.selectedPosition = positionToScrollTo
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
