/*
 * Action that shows a single-product row's remove-from-cart button while the node's quantity is
 * positive, and hides it at zero or below.
 */
package app.menu.order.chips;

import android.view.View;
import android.widget.TextView;

import app.menu.model.ProductNode;

import com.syderel.sa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowRemoveAction extends Lambda implements Function0 {
    public ShowRemoveAction(MenuViewHolder holder, ProductNode item) {
        super(0);
        this.holder = holder;
        this.item = item;
    }

    /**
     * Reads the node's quantity when called, so it reflects changes made after the action was
     * created.
     */
    @Override
    public Object invoke() {

        ((TextView) this.holder.itemView.findViewById(R.id.tv_remove_from_cart))
                .setVisibility(this.item.quantity > 0 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public final MenuViewHolder holder;
    public final ProductNode item;
}
