package app.cart.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.syderel.sa.main.cart.view.CartActivity;

/**
 * Click handler that calls onBackPressed() on the activity's dispatcher; the clicked view is ignored.
 */
public final class CartRetryClickListener implements View.OnClickListener {
    public final CartActivity activity;

    public CartRetryClickListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
