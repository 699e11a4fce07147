/*
 * Forwards a tap on an order list row to a two-argument callback, passing the row's root view and
 * the OrderSummary bound when the listener was created.
 */
package app.orderhistory.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.order.model.OrderSummary;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final Function2 onItemClicked;
    public final OrderViewHolder holder;
    public final OrderSummary item;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        OrderSummary orderSummary = this.item;
        Intrinsics.checkNotNullParameter(this.onItemClicked, "$onItemClicked");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(orderSummary, "$item");
        // The callback always receives the holder's itemView, whatever view was actually clicked.
        View view2 = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        this.onItemClicked.invoke(view2, orderSummary);
    }

    /**
     * The item is captured here, so a holder rebound to another item needs a new listener to
     * report that item.
     */
    public ItemClickListener(Function2 function2, OrderViewHolder viewHolder, OrderSummary orderSummary) {
        this.onItemClicked = function2;
        this.holder = viewHolder;
        this.item = orderSummary;
    }
}
