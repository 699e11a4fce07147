/*
 * A plain RecyclerView holder that also keeps its row view in the public view field.
 */
package app.orderhistory.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderTrackViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public OrderTrackViewHolder(View view) {
        super(view);

        this.view = view;
    }
}
