/*
 * Turns a tap on the checkout screen's back control into the same back navigation that the system
 * back button triggers, through the activity's OnBackPressedDispatcher.
 */
package app.checkout.observer;

import android.view.View;

import com.syderel.sa.main.checkout.view.CheckoutActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public BackClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckoutActivity checkoutActivity = this.activity;
        int i = CheckoutActivity.NO_RESULT;
        // hands the click to the activity's back handling
        checkoutActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
