/*
 * Handles the pay tap on checkout in one of two ways. When the activity's isCarVisible flag is
 * set, it confirms payment from the wallet through the order API. Otherwise it opens the online
 * payment screen with the order details, after checking that any required address or car has been
 * chosen.
 */
package app.checkout.observer;

import android.content.Intent;
import android.view.View;

import app.data.checkout.ApiClient;
import app.checkout.viewmodel.CheckoutViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.onlinePayment.view.OnlinePaymentActivity;

public final class PayClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public PayClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckoutActivity checkoutActivity = this.activity;
        int i = CheckoutActivity.NO_RESULT;
        if (checkoutActivity.isCarVisible) {
            // pay from the wallet instead of opening the online payment page
            CheckoutViewModel viewModel = checkoutActivity.getViewModel();
            // The activity's pendingRequestCode serves as the confirm id; setCall attaches the
            // wallet-confirmation request to paymentEvents before load is triggered on it.
            int confirmId = checkoutActivity.pendingRequestCode;
            ApiClient orderRepository = viewModel.orderRepository;
            orderRepository.paymentEvents.setCall(orderRepository.api.confirmWalletPayment(confirmId));
            orderRepository.paymentEvents.load();
            return;
        }
        Intent intent = new Intent(checkoutActivity, OnlinePaymentActivity.class);
        intent.putExtra("order_number", checkoutActivity.addressLabel);
        intent.putExtra("iframeUrl", checkoutActivity.carLabel);
        intent.putExtra("hasOffers", checkoutActivity.isLoadingVisible);
        // Relies on the flags set by CheckoutStateObserver: shipping orders need addressId and car
        // orders need carId, and a missing one shows a toast and stops. Orders with neither get
        // Store_title copied from the intent that opened checkout.
        if (checkoutActivity.hasShipping) {
            if (checkoutActivity.addressId == null) {
                String string = checkoutActivity.getString(R.string.please_select_shipping_address);
                checkoutActivity.showToast(string);
                return;
            }
        } else if (!checkoutActivity.isCarSet) {
            intent.putExtra("Store_title", checkoutActivity.getIntent().getStringExtra("Store_title"));
        } else if (checkoutActivity.carId == null) {
            String string2 = checkoutActivity.getString(R.string.please_select_car);
            checkoutActivity.showToast(string2);
            return;
        }
        checkoutActivity.startActivity(intent);
    }
}
