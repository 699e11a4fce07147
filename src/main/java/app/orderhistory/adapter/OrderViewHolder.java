/*
 * A plain RecyclerView holder for an order row that also keeps the row view in the view field.
 */
package app.orderhistory.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public OrderViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
