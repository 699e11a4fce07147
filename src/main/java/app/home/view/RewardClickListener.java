package app.home.view;

import android.view.View;

import app.rewards.model.Reward;

import k.q.b.l_2;

/**
 * One listener per item. It forwards its bound reward to the click callback.
 */
public final class RewardClickListener implements View.OnClickListener {
    public final l_2 onRewardClicked;
    public final Reward reward;

    @Override
    public final void onClick(View it) {
        this.onRewardClicked.p(this.reward);
    }

    public RewardClickListener(l_2 onRewardClicked, Reward reward) {
        this.onRewardClicked = onRewardClicked;
        this.reward = reward;
    }
}
