/*
 * Pull-to-refresh handler for the rewards screen: it hides the rewards list, then enqueues the
 * repository's rewards request with a ResultHandler wrapping that same rewards data.
 */
package app.rewards.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;

import app.base.ResourceLiveData;
import app.base.ResultHandler;

public final class RewardsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RewardsActivity activity;

    public RewardsRefreshListener(RewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ((RecyclerView) activity.findViewById(R.id.rewardsRecyclerView)).setVisibility(View.GONE);
        // This reaches the repository's rewards data directly rather than going through the view
        // model's loadRewards.
        ResourceLiveData rewardsData = activity.getViewModel().repository.rewardsData;
        rewardsData.enqueue(new ResultHandler(rewardsData));
    }
}
