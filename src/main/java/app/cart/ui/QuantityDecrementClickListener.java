/*
 * Handles a tap on a cart row's minus control. It lowers the ProductLine's quantity in place,
 * updates the row's quantity text at once, and hands the report of the change to the row handler
 * to send later.
 */
package app.cart.ui;

import android.view.View;
import android.widget.TextView;

import app.menu.model.ProductLine;

import com.syderel.sa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuantityDecrementClickListener implements View.OnClickListener {
    public final ProductLine item;
    public final ItemViewHolder holder;
    public final Function2<View, ProductLine, Unit> onItemQtyChangeClick;

    public QuantityDecrementClickListener(ProductLine item, ItemViewHolder holder, Function2<? super View, ? super ProductLine, Unit> onItemQtyChangeClick) {
        this.item = item;
        this.holder = holder;
        this.onItemQtyChangeClick = (Function2<View, ProductLine, Unit>) onItemQtyChangeClick;
    }

    @Override
    public final void onClick(View view) {
        ProductLine productLine = this.item;
        ItemViewHolder itemViewHolder = this.holder;
        Function2<View, ProductLine, Unit> callback = this.onItemQtyChangeClick;
        // A quantity of 0 stays 0 and nothing is scheduled. A quantity of 1 drops to 0 and is
        // still reported.
        if (productLine.quantity > 0) {
            productLine.quantity--;
            ((TextView) itemViewHolder.itemView.findViewById(R.id.tv_item_qty)).setText(String.valueOf(productLine.quantity));
            View itemView = itemViewHolder.itemView;
            // Only the last change within a second is reported.
            itemViewHolder.handler.removeCallbacksAndMessages(null);
            // The runnable reads the shared ProductLine when it runs. So taps that go 3, 2, 1
            // within a second report quantity 1 just once, after 1000 ms.
            itemViewHolder.handler.postDelayed(new QuantityResetRunnable(callback, itemView, productLine), 1000);
        }
    }
}
