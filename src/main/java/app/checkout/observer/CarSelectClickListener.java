/*
 * Opens the car list in selection mode from checkout and launches it for a result, so the picked
 * car returns to the checkout activity under request code 122.
 */
package app.checkout.observer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.car.view.CarsActivity;
import com.syderel.sa.main.checkout.view.CheckoutActivity;

public final class CarSelectClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public CarSelectClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckoutActivity checkoutActivity = this.activity;
        int i = CheckoutActivity.NO_RESULT;
        Context context = checkoutActivity;
        Intent intent = new Intent(context, CarsActivity.class);
        // Unlike the address picker, this screen gets its selection flag under the key
        // isSelection.
        intent.putExtra("isSelection", true);
        checkoutActivity.startActivityForResult(intent, 122);
    }
}
