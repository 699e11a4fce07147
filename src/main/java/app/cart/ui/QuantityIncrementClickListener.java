/*
 * Handles a tap on a cart row's plus control. It raises the ProductLine's quantity in place with
 * no upper limit, shows the new value at once, and schedules one delayed report through the row
 * handler.
 */
package app.cart.ui;

import android.view.View;
import android.widget.TextView;

import app.menu.model.ProductLine;

import com.syderel.sa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuantityIncrementClickListener implements View.OnClickListener {
    public final ProductLine item;
    public final ItemViewHolder holder;
    public final Function2<View, ProductLine, Unit> onItemQtyChangeClick;

    public QuantityIncrementClickListener(ProductLine item, ItemViewHolder holder, Function2<? super View, ? super ProductLine, Unit> onItemQtyChangeClick) {
        this.item = item;
        this.holder = holder;
        this.onItemQtyChangeClick = (Function2<View, ProductLine, Unit>) onItemQtyChangeClick;
    }

    @Override
    public final void onClick(View view) {
        ProductLine productLine = this.item;
        ItemViewHolder itemViewHolder = this.holder;
        Function2<View, ProductLine, Unit> callback = this.onItemQtyChangeClick;
        productLine.quantity++;
        ((TextView) itemViewHolder.itemView.findViewById(R.id.tv_item_qty)).setText(String.valueOf(productLine.quantity));
        View itemView = itemViewHolder.itemView;
        // Only the last change within a second is reported.
        itemViewHolder.handler.removeCallbacksAndMessages(null);
        // The handler belongs to the holder, so clearing it also cancels a pending minus report.
        // Example: 2 to 3 and then back to 2 within a second reports quantity 2 once.
        itemViewHolder.handler.postDelayed(new QuantityResetRunnable(callback, itemView, productLine), 1000);
    }
}
