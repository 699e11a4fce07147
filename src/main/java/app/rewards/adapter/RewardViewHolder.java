/*
 * Holds one reward row; bind attaches a RewardItemClickListener to the row's redeem button only,
 * so taps elsewhere in the row do nothing.
 */
package app.rewards.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import app.rewards.model.Reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardViewHolder extends RecyclerView.ViewHolder {

    public RewardViewHolder(View view) {
        super(view);
    }

    /**
     * setOnClickListener replaces the earlier listener, so a recycled row reports its current
     * reward.
     */
    public final void bind(Reward reward, Function1<? super Reward, Unit> onItemClicked) {
        ((TextView) itemView.findViewById(R.id.offerRedeemButtonEnabled)).setOnClickListener(
                new RewardItemClickListener(
                        onItemClicked,
                        reward
                )
        );
    }
}
