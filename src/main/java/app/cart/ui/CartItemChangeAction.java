/*
 * Wraps the cart activity as a two-argument Kotlin function that cart rows call after a quantity
 * change. It ignores the view argument and goes through the activity's current view model each
 * time it runs.
 */
package app.cart.ui;

import android.view.View;

import app.menu.model.ProductLine;

import com.syderel.sa.main.cart.view.CartActivity;

import app.cart.viewmodel.CheckOutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Quantity-change callback for cart rows. It passes the changed line to the repository's
 * updateProductQuantity with the flag true.
 */
public final class CartItemChangeAction extends Lambda<Unit> implements Function2<View, ProductLine, Unit> {
    public final CartActivity activity;

    public CartItemChangeAction(CartActivity cartActivity) {
        // super(2) declares the function's arity as two, matching Function2.
        super(2);
        this.activity = cartActivity;
    }

    @Override
    public Unit invoke(View view, ProductLine cartProduct) {
        CartActivity cartActivity = this.activity;
        CheckOutViewModel viewModel = cartActivity.getViewModel();
        viewModel.checkoutRepository.updateProductQuantity(cartProduct, true);
        return Unit.INSTANCE;
    }
}
