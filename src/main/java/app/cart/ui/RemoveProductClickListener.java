/*
 * Passes a tap on a product row's remove control to the remove callback. It sends the holder's row
 * view instead of the clicked view, together with the ProductLine captured at construction.
 */
package app.cart.ui;

import android.view.View;

import app.menu.model.ProductLine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveProductClickListener implements View.OnClickListener {
    public final Function2<View, ProductLine, Unit> onRemoveClick;
    public final ItemViewHolder holder;
    public final ProductLine item;

    public RemoveProductClickListener(Function2<? super View, ? super ProductLine, Unit> onRemoveClick, ItemViewHolder holder, ProductLine item) {
        this.onRemoveClick = (Function2<View, ProductLine, Unit>) onRemoveClick;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function2<View, ProductLine, Unit> callback = this.onRemoveClick;
        View itemView = this.holder.itemView;
        // The clicked view passed to onClick is not used.
        callback.invoke(itemView, this.item);
    }
}
