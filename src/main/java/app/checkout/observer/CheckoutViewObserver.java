/*
 * Applies the result of the checkout request to CheckoutActivity: it shows the loading state while
 * loading and the error message on failure. On success it binds the price summary and stores
 * values that the activity and CheckoutNavigationObserver use later. From the response's order
 * totals it keeps the checkout URL, the order number, the paid-from-wallet flag and the confirm
 * order id, and relabels the action button to match. Every field is read through its own null
 * check of the response and its data, so a missing response yields null, false or 0 values.
 */
package app.checkout.observer;

import android.widget.Button;

import app.base.Resource;
import app.cart.model.CartCalculation;
import app.checkout.model.CheckOutResponse;
import app.checkout.model.OrderTotals;

import com.syderel.sa.R;
import com.syderel.sa.main.checkout.view.CheckoutActivity;

import androidx.lifecycle.Observer;

public final class CheckoutViewObserver<T> implements Observer<T> {
    public final CheckoutActivity activity;

    public CheckoutViewObserver(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        // Branches follow the ordinal of the status constant, the same mapping
        // CheckoutNavigationObserver uses for loading, error and success.
        Resource resource = (Resource) t;
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            CheckoutActivity checkoutActivity = this.activity;
            // The second argument is the activity's hasShipping flag, where the navigation
            // observer always passes true.
            checkoutActivity.setLoading(true, checkoutActivity.hasShipping);
        } else if (ordinal == 1) {
            // errorMessage is passed as it is and may be null; showErrorMessage receives it
            // unchanged.
            CheckoutActivity.showErrorMessage(this.activity, resource.errorMessage);
        } else if (ordinal == 2) {
            // mask 2: the second argument keeps its default value
            CheckoutActivity.setLoadingWithDefaults(this.activity, false, false, 2);
            CheckoutActivity summaryActivity = this.activity;
            OrderTotals totals;
            // total stays null unless the response carries data. Unlike the other values, it is
            // assigned in a separate if rather than a conditional expression.
            Float total = null;
            CheckOutResponse checkOutResponse = (CheckOutResponse) resource.data;
            // Each summary value is read with the same guard. When either the response or its data
            // is null, all eight CartCalculation arguments are null.
            Float subTotal = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getSubTotal();
            checkOutResponse = (CheckOutResponse) resource.data;
            Float totalShipping = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getTotalShipping();
            checkOutResponse = (CheckOutResponse) resource.data;
            Float paidFromWalletAmount = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getPaidFromWalletAmount();
            checkOutResponse = (CheckOutResponse) resource.data;
            Boolean paidFromWallet = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.isPaidFromWallet();
            checkOutResponse = (CheckOutResponse) resource.data;
            Float discount = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getDiscount();
            checkOutResponse = (CheckOutResponse) resource.data;
            Float tax = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getTax();
            checkOutResponse = (CheckOutResponse) resource.data;
            String vatRegistrationNumber = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getVatRegistrationNumber();
            checkOutResponse = (CheckOutResponse) resource.data;
            if (!(checkOutResponse == null || (totals = checkOutResponse.getData()) == null)) {
                total = totals.getTotal();
            }
            CheckoutActivity.bindSummary(summaryActivity, new CartCalculation(subTotal, totalShipping, paidFromWalletAmount, paidFromWallet, discount, tax, vatRegistrationNumber, total));
            checkOutResponse = (CheckOutResponse) resource.data;
            // carLabel holds the payment page URL and addressLabel holds the order number.
            // CheckoutNavigationObserver falls back to addressLabel when the placed order returns
            // no order number.
            this.activity.carLabel = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getCheckOutUrl();
            checkOutResponse = (CheckOutResponse) resource.data;
            this.activity.addressLabel = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getOrderNumber();
            checkOutResponse = (CheckOutResponse) resource.data;
            // isCarVisible mirrors whether the order is paid from the wallet and is false when
            // there is no data. It decides the button label below.
            this.activity.isCarVisible = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? false : totals.isPaidFromWallet();
            checkOutResponse = (CheckOutResponse) resource.data;
            Integer confirmOrderId = (checkOutResponse == null || (totals = checkOutResponse.getData()) == null) ? null : totals.getConfirmOrderId();
            // A missing confirm order id is stored as 0 in pendingRequestCode.
            this.activity.pendingRequestCode = confirmOrderId != null ? confirmOrderId.intValue() : 0;
            Button button = (Button) this.activity.findCachedView(R.id.btn_action);
            CheckoutActivity buttonActivity = this.activity;
            // For example, data with the wallet flag set shows the confirm_order text. With no
            // data the flag is false and the button shows confirm_and_pay.
            button.setText(buttonActivity.getString(buttonActivity.isCarVisible ? R.string.confirm_order : R.string.confirm_and_pay));
        }
    }
}
