/*
 * Delivers a delayed quantity change. When the row handler runs it, it passes the row view and the
 * ProductLine to the quantity-change callback, which sees whatever quantity the line holds at that
 * moment.
 */
package app.cart.ui;

import android.view.View;

import app.menu.model.ProductLine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuantityResetRunnable implements Runnable {
    public final Function2<View, ProductLine, Unit> onItemQtyChangeClick;
    public final View view;
    public final ProductLine product;

    public QuantityResetRunnable(Function2<? super View, ? super ProductLine, Unit> onItemQtyChangeClick, View view, ProductLine product) {
        // The cast narrows the wildcard type so invoke takes a View and a ProductLine.
        this.onItemQtyChangeClick = (Function2<View, ProductLine, Unit>) onItemQtyChangeClick;
        this.view = view;
        this.product = product;
    }

    @Override
    public final void run() {
        Function2<View, ProductLine, Unit> callback = this.onItemQtyChangeClick;
        View view = this.view;
        ProductLine productLine = this.product;
        callback.invoke(view, productLine);
    }
}
