package app.cart.ui;

import android.view.View;

import com.syderel.sa.main.cart.view.CartActivity;

/**
 * Remove all: clears the cart through the view model's checkoutRepository; the clicked view is not used.
 */
public final class CheckoutClickListener implements View.OnClickListener {
    public final CartActivity activity;

    public CheckoutClickListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        CartActivity cartActivity = this.activity;
        cartActivity.getViewModel().checkoutRepository.clearCart();
    }
}
