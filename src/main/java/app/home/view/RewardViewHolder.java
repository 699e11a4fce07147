/*
 * Plain RecyclerView holder for a reward row; the adapter does all binding.
 */
package app.home.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RewardViewHolder extends RecyclerView.ViewHolder {
    public RewardViewHolder(View view) {
        super(view);
    }
}
