/*
 * Click listener that passes its stored Reward to a one-argument callback; the clicked view is not
 * used.
 */
package app.home.view;

import android.view.View;

import app.rewards.model.Reward;

import kotlin.jvm.functions.Function1;

public final class RewardClickListener implements View.OnClickListener {
    public final Function1 onRewardClicked;
    public final Reward reward;

    @Override
    public final void onClick(View it) {
        this.onRewardClicked.invoke(this.reward);
    }

    public RewardClickListener(Function1 onRewardClicked, Reward reward) {
        this.onRewardClicked = onRewardClicked;
        this.reward = reward;
    }
}
