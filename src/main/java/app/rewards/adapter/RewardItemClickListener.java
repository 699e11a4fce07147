/*
 * Click listener bound to one reward: on click it passes that reward to the stored callback, so
 * the callback learns which list item was tapped.
 */
package app.rewards.adapter;

import android.view.View;

import app.rewards.model.Reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardItemClickListener implements View.OnClickListener {
    public final Function1<? super Reward, Unit> onItemClicked;
    public final Reward reward;

    public RewardItemClickListener(Function1<? super Reward, Unit> onItemClicked, Reward reward) {
        this.onItemClicked = onItemClicked;
        this.reward = reward;
    }

    @Override
    public final void onClick(View it) {
        onItemClicked.invoke(reward);
    }
}
