/*
 * Acts on one product row and the ProductNode behind it. The callback gets the row view and the
 * node first. Then the node's quantity and each of its ProductLine quantities are set to 0 in
 * place, the count label reads 0 and the remove label is hidden.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.ProductLine;
import app.menu.model.ProductNode;

import com.syderel.sa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Removes the row's product from the cart, then zeroes its quantities and hides the remove
 * button. The callback runs first, while the quantities still name the lines to remove.
 */
public final class RemoveFromCartClickListener implements View.OnClickListener {
    public final Function2<View, ProductNode, Unit> onRemoveClick;
    public final MenuViewHolder holder;
    public final ProductNode item;

    public RemoveFromCartClickListener(Function2<View, ProductNode, Unit> onRemoveClick, MenuViewHolder holder, ProductNode item) {
        this.onRemoveClick = onRemoveClick;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.onRemoveClick.invoke(this.holder.itemView, this.item);
        this.item.quantity = 0;
        for (ProductLine line : this.item.cartItems) {
            line.quantity = 0;
        }
        ((TextView) this.holder.itemView.findViewById(R.id.tv_item_qty)).setText(String.valueOf(this.item.quantity));
        ((TextView) this.holder.itemView.findViewById(R.id.tv_remove_from_cart)).setVisibility(View.GONE);
        // The nested rv_menu_products is looked up inside this row. If its adapter is null, the
        // refresh is skipped; otherwise all its rows are rebound so they show the zeroed lines.
        RecyclerView.Adapter adapter = ((RecyclerView) this.holder.itemView.findViewById(R.id.rv_menu_products)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
