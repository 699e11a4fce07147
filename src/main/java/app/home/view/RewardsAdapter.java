/*
 * Lists rewards in a RecyclerView, each row showing title, description, image and required points,
 * and hands a tapped reward to a caller-supplied callback. The list is held by reference and read
 * at bind time.
 */
package app.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.android.util.AuthApi;
import app.rewards.model.Reward;

import com.syderel.sa.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardsAdapter extends RecyclerView.Adapter<RewardViewHolder> {
    public final List<Reward> rewards;
    public final Function1<Reward, Unit> onRewardTapped;

    /**
     * The unchecked cast narrows the wildcard callback type so it can be invoked with a Reward.
     */
    @SuppressWarnings("unchecked")
    public RewardsAdapter(List<Reward> rewards, Function1<? super Reward, Unit> onRewardTapped) {
        super();
        this.rewards = rewards;
        this.onRewardTapped = (Function1<Reward, Unit>) onRewardTapped;
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_home, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        Reward reward = rewards.get(position);
        Function1<Reward, Unit> onRewardClicked = this.onRewardTapped;
        ((AppCompatTextView) holder.itemView.findViewById(R.id.rewardTextView)).setText(reward.getOfferTitle());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.rewardDescriptionTextView))
                .setText(reward.getOfferDescription());
        ImageView rewardImage = (ImageView) holder.itemView.findViewById(R.id.rewardImage);
        // Unlike the offers adapter, no fallback image is chosen here; the image string goes to
        // loadImage as it is.
        AuthApi.CommonUtils.loadImage(rewardImage, reward.getOfferImage());
        ((TextView) holder.itemView.findViewById(R.id.rewardRequiredPointsTextView))
                .setText(String.valueOf(reward.getPointsCount()));
        // A new listener is attached on every bind, so a recycled row always reports the reward
        // now bound to it.
        holder.itemView.setOnClickListener(new RewardClickListener(onRewardClicked, reward));
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }
}
