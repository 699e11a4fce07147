/*
 * Two-argument callback given to a grouped row's nested product list. When a product line is acted
 * on, it sends the row view and that line to the adapter's quantity callback, together with two
 * follow-up actions built for this holder and node.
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

public final class ProductItemClickAction extends Lambda implements Function2 {

    public ProductItemClickAction(Function4<? super View, ? super ProductLine, ? super Function0<Unit>, ? super Function0<Unit>, Unit> onQtyChange, MenuViewHolder holder, ProductNode item) {
        super(2);
        this.onQtyChange = (Function4<View, ProductLine, Function0<Unit>, Function0<Unit>, Unit>)onQtyChange;
        this.holder = holder;
        this.item = item;
    }

    public final Function4<View, ProductLine, Function0<Unit>, Function0<Unit>, Unit> onQtyChange;

    @Override
    public Object invoke(Object _v, Object _p) {
        // The view argument is cast but never used; the outer row view is passed on instead.
        var v = (View) _v;
        var p = (ProductLine) _p;

        // Listeners
        this.onQtyChange.invoke(
            this.holder.itemView, p,
            new HideRemoveIfEmptyAction(holder, item),
            new ScrollToCategoryAction(item, holder, p)
        );

        return Unit.INSTANCE;
    }

    public final MenuViewHolder holder;
    public final ProductNode item;
}
