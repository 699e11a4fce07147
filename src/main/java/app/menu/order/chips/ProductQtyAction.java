/*
 * Quantity-change callback for a single-product row. It forwards the row view and the line to the
 * adapter's callback, along with actions that update the remove button and set the node's quantity
 * to zero.
 */
package app.menu.order.chips;

import android.view.View;

import app.menu.model.ProductLine;
import app.menu.model.ProductNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductQtyAction extends Lambda implements Function2 {
    public final Function4<View, ProductLine, Function0<Unit>, Function0<Unit>, Unit> onQtyChange;
    public final MenuViewHolder holder;
    public final ProductNode item;


    @Override
    public Object invoke(Object _v, Object _p) {
        // The view argument is ignored; the holder's row view is sent instead.
        var v = (View) _v;
        var p = (ProductLine) _p;

        // Listeners
        this.onQtyChange.invoke(
                this.holder.itemView, p,
                new ShowRemoveAction(holder, item),
                new ResetQtyAction(item, holder)
        );

        return Unit.INSTANCE;
    }

    public ProductQtyAction(
            Function4<? super View, ? super ProductLine
                    , ? super Function0<Unit>
                    , ? super Function0<Unit>
                    , Unit> onQtyChange, MenuViewHolder holder, ProductNode item) {
        super(2);
        this.onQtyChange = (Function4<View, ProductLine, Function0<Unit>, Function0<Unit>, Unit>)onQtyChange;
        this.holder = holder;
        this.item = item;
    }
}
