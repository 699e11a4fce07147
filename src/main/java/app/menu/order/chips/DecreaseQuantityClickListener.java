package app.menu.order.chips;

import android.view.View;
import android.widget.TextView;

import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import app.menu.model.ProductNode;

import com.syderel.sa.R;

import kotlin.jvm.functions.Function2;

/**
 * Steps a single-product row down by one and reports the product as a cart line. Zero is the
 * floor: a click at zero changes nothing and does not call back.
 */
public final class DecreaseQuantityClickListener implements View.OnClickListener {
    public final ProductNode item;
    public final MenuViewHolder holder;
    public final Function2 onQtyChange;

    public DecreaseQuantityClickListener(ProductNode item, MenuViewHolder holder, Function2 onQtyChange) {
        this.item = item;
        this.holder = holder;
        this.onQtyChange = onQtyChange;
    }

    @Override
    public final void onClick(View view) {
        if (this.item.quantity > 0) {
            this.item.quantity = this.item.quantity - 1;
            ((TextView) this.holder.itemView.findViewById(R.id.tv_item_qty)).setText(String.valueOf(this.item.quantity));
            // The line is built from the product itself, as ProductRemoveHandler does for such rows.
            this.onQtyChange.invoke(this.holder.itemView, new ProductLine(new CartItem(this.item.product.getId(), this.item.product.getTitle(), this.item.product.getTitle(), this.item.product.getPrice()), this.item.quantity, this.item.product.getDescription()));
        }
    }
}
