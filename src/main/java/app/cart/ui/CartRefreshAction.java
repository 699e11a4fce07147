package app.cart.ui;

import com.syderel.sa.main.cart.view.CartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action for the cart error view: shows loading first, then reloads the cart.
 */
public final class CartRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final CartActivity activity;

    public CartRefreshAction(CartActivity cartActivity) {
        super(0);
        this.activity = cartActivity;
    }

    @Override
    public Unit invoke() {
        CartActivity cartActivity = this.activity;
        cartActivity.setLoadingState(true);
        this.activity.getViewModel().clearSession();
        return Unit.INSTANCE;
    }
}
