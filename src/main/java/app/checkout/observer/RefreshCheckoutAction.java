/*
 * Kotlin no-argument callback that retries checkout: it shows the loading state, resubmits the
 * order with the activity's current addressId and carId, and returns Unit.
 */
package app.checkout.observer;

import app.checkout.viewmodel.CheckoutViewModel;

import com.syderel.sa.main.checkout.view.CheckoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshCheckoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final CheckoutActivity activity;

    @Override
    public Unit invoke() {
        CheckoutActivity.setLoadingWithDefaults(this.activity, true, false, 2);
        CheckoutViewModel viewModel = this.activity.getViewModel();
        CheckoutActivity checkoutActivity = this.activity;
        viewModel.submitOrder(checkoutActivity.addressId, checkoutActivity.carId);
        return Unit.INSTANCE;
    }

    public RefreshCheckoutAction(CheckoutActivity checkoutActivity) {
        // Arity 0 matches Function0, the no-argument function type.
        super(0);
        this.activity = checkoutActivity;
    }
}
