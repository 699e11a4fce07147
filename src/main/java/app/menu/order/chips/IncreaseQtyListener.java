/*
 * Click handler for a product row's plus button. It raises the line's quantity by one, writes the
 * new count into the row's quantity label, and then notifies the callback with the row view and
 * the changed line.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.ProductLine;

import com.syderel.sa.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IncreaseQtyListener implements View.OnClickListener {

    public IncreaseQtyListener(ProductLine item, ProductViewHolder holder, Function2 onQtyChange) {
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
        // No upper bound is applied here. For example, 2 becomes 3, and the callback receives the
        // line already holding 3.
        productItem.quantity = productItem.quantity + 1;
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_item_qty)).setText(String.valueOf(productItem.quantity));
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The callback runs after the label is set, so model and screen agree when it is called.
        qtyChange.invoke(itemView, productItem);
    }

    public final ProductLine item;
    public final ProductViewHolder holder;
    public final Function2 onQtyChange;
}
