/*
 * Action that sets a single-product node's quantity to zero and writes 0 back into the row's
 * quantity label.
 */
package app.menu.order.chips;

import android.widget.TextView;

import app.menu.model.ProductNode;

import com.syderel.sa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetQtyAction extends Lambda implements Function0 {
    public final ProductNode item;
    public final MenuViewHolder holder;

    public ResetQtyAction(ProductNode item, MenuViewHolder holder) {
        super(0);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // The model is zeroed first, so the label shows the value just stored.
        this.item.quantity = 0;
        ((TextView)this.holder.itemView.findViewById(R.id.tv_item_qty))
            .setText(String.valueOf(this.item.quantity));
        return Unit.INSTANCE;
    }
}
