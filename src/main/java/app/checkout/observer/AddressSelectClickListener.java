/*
 * Opens the address list from checkout in selection mode and launches it for a result, so the
 * chosen address returns to the checkout activity's result handling under request code 120.
 */
package app.checkout.observer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.address.view.AddressesActivity;
import com.syderel.sa.main.checkout.view.CheckoutActivity;

public final class AddressSelectClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public AddressSelectClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckoutActivity checkoutActivity = this.activity;
        int i = CheckoutActivity.NO_RESULT;
        Context context = checkoutActivity;
        Intent intent = new Intent(context, AddressesActivity.class);
        // The CHECKOUT_ADDRESS_SELECTION flag is set to true so the launched screen can tell that
        // checkout opened it.
        intent.putExtra("CHECKOUT_ADDRESS_SELECTION", true);
        checkoutActivity.startActivityForResult(intent, 120);
    }
}
