/*
 * Click listener that sends a tap on its view to the held OnlinePaymentActivity's onBackPressed,
 * so closing acts like the back key.
 */
package app.payment.ui;

import android.view.View;

import com.syderel.sa.onlinePayment.view.OnlinePaymentActivity;

public final class PaymentCloseListener implements View.OnClickListener {
    public final OnlinePaymentActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public PaymentCloseListener(OnlinePaymentActivity activity) {
        this.activity = activity;
    }
}
