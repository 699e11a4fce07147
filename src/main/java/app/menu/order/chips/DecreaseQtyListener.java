/*
 * Click handler for a product row's minus button. It lowers the line's quantity by one, shows the
 * new count in the row's quantity label, and then reports the change to the callback with the row
 * view and the changed line.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.ProductLine;

import com.syderel.sa.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DecreaseQtyListener implements View.OnClickListener {

    public DecreaseQtyListener(ProductLine item, ProductViewHolder holder, Function2 onQtyChange) {
        this.item = item;
        this.holder = holder;
        this.onQtyChange = onQtyChange;
    }

    @Override
    public final void onClick(View view) {
        ProductLine productItem = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Function2 qtyChange = this.onQtyChange;
        Intrinsics.checkNotNullParameter(productItem, "$item");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(qtyChange, "$onItemQtyChangeClick");
        // The quantity never drops below zero. At zero the click does nothing: neither the label
        // nor the callback is touched. For example, 1 becomes 0 and is reported, and a second
        // click is ignored.
        if (productItem.quantity != 0) {
            productItem.quantity = productItem.quantity - 1;
            ((TextView) viewHolder.itemView.findViewById(R.id.tv_item_qty)).setText(String.valueOf(productItem.quantity));
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Runs after the label update, so the callback sees the new value both in the model
            // and on screen.
            qtyChange.invoke(itemView, productItem);
        }
    }

    public final ProductLine item;
    public final ProductViewHolder holder;
    public final Function2 onQtyChange;
}
