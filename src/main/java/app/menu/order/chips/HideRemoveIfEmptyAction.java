/*
 * Callback that decides again whether a grouped row's remove-from-cart button should show, after
 * one of its product lines changed quantity.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.TextView;

import app.menu.model.ProductLine;
import app.menu.model.ProductNode;

import com.syderel.sa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideRemoveIfEmptyAction extends Lambda implements Function0 {
    public HideRemoveIfEmptyAction(MenuViewHolder holder, ProductNode item) {
        super(0);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // First product line that is in the cart, if any
        ProductLine lineInCart = null;
        // Scans the node's lines in order and stops at the first one with a positive quantity. An
        // empty list, or lines that are all at zero, hide the button.
        for (ProductLine line : this.item.cartItems) {
            if (line.quantity > 0) {
                lineInCart = line;
                break;
            }
        }
        ((TextView) this.holder.itemView.findViewById(R.id.tv_remove_from_cart))
                .setVisibility(lineInCart == null
                        ? View.GONE
                        : View.VISIBLE);
        return Unit.INSTANCE;
    }

    public final MenuViewHolder holder;
    public final ProductNode item;
}
