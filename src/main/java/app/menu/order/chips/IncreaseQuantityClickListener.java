/*
 * The row's ProductNode holds the count. Each click changes it in place, writes it to tv_item_qty,
 * and passes the row view and a fresh ProductLine to onQtyChange. No upper limit is checked.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.TextView;

import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import app.menu.model.ProductNode;

import com.syderel.sa.R;

import kotlin.jvm.functions.Function2;

/**
 * Steps a single-product row up by one, shows the new count and reports the product as a cart
 * line.
 */
public final class IncreaseQuantityClickListener implements View.OnClickListener {
    public final ProductNode item;
    public final MenuViewHolder holder;
    public final Function2 onQtyChange;

    public IncreaseQuantityClickListener(ProductNode item, MenuViewHolder holder, Function2 onQtyChange) {
        this.item = item;
        this.holder = holder;
        this.onQtyChange = onQtyChange;
    }

    @Override
    public final void onClick(View view) {
        this.item.quantity = this.item.quantity + 1;
        ((TextView) this.holder.itemView.findViewById(R.id.tv_item_qty)).setText(String.valueOf(this.item.quantity));
        // The CartItem gets the product title for both of its name arguments, plus the product's
        // id and price. The line carries the new count, so a row stepped from 2 reports quantity
        // 3.
        this.onQtyChange.invoke(this.holder.itemView, new ProductLine(new CartItem(this.item.product.getId(), this.item.product.getTitle(), this.item.product.getTitle(), this.item.product.getPrice()), this.item.quantity, this.item.product.getDescription()));
    }
}
