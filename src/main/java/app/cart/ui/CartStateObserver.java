/*
 * Reacts to a Resource whose data is an Integer, turning the activity's remove-loading flag on or
 * off. When a result arrives, it either shows the activity's dialog or opens a next screen. The
 * Integer decides between the dialog and navigation. The store, orderType and paymentMethod of the
 * cart held in the view model's apiService LiveData decide which screen opens.
 */
package app.cart.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import app.base.Resource;
import app.cart.model.CartDraft;

import com.syderel.sa.main.cart.view.CartActivity;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;

import androidx.lifecycle.Observer;

public final class CartStateObserver<T> implements Observer<T> {
    public final CartActivity activity;

    public CartStateObserver(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onChanged(T obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    CartActivity.setRemoveLoading(this.activity, false);
                    // The cart comes from the latest apiService value, not from this resource, so
                    // it can be null. A null cart or a cart without a store goes to
                    // SelectOrderTypeActivity.
                    Resource cartResource = (Resource) this.activity.getViewModel().apiService.getValue();
                    CartDraft cartDraft = null;
                    if (cartResource != null) {
                        cartDraft = (CartDraft) cartResource.data;
                    }
                    Integer num = (Integer) resource.data;
                    boolean takeTypeNeeded = true;
                    // Only an exact 0 shows the dialog; null or any other number navigates.
                    // Example: data 5, with a store and orderType 3, goes straight to
                    // CheckoutActivity.
                    if (!(num != null && num.intValue() == 0)) {
                        Intent intent = null;
                        if (!((cartDraft == null ? null : cartDraft.store) == null)) {
                            Integer addressId = cartDraft.orderType;
                            if ((addressId != null && addressId.intValue() == 3) || (cartDraft.orderType != null && cartDraft.orderType.intValue() == 4)) {
                                takeTypeNeeded = false;
                            }
                            // Example: orderType 1 with no paymentMethod opens
                            // OrderTakeTypeActivity first. An orderType of 3 or 4, or a
                            // paymentMethod that is set, goes to CheckoutActivity instead.
                            if (takeTypeNeeded && cartDraft.paymentMethod == null) {
                                Intent takeTypeIntent = new Intent(this.activity, OrderTakeTypeActivity.class);
                                takeTypeIntent.putExtra("fromCartScreen", true);
                                intent = takeTypeIntent;
                            } else {
                                intent = new Intent(this.activity, CheckoutActivity.class);
                            }
                        } else {
                            Intent orderTypeIntent = new Intent(this.activity, SelectOrderTypeActivity.class);
                            orderTypeIntent.putExtra("fromCartScreen", true);
                            intent = orderTypeIntent;
                        }
                        this.activity.startActivity(intent);
                        return;
                    }
                    AlertDialog alertDialog = this.activity.dialog;
                    alertDialog.show();
                }
            } else {
                CartActivity.setRemoveLoading(this.activity, false);
                // Ordinal 1 shows the error message in a toast of duration 1, which is
                // Toast.LENGTH_LONG.
                Toast.makeText(this.activity, resource.errorMessage, 1).show();
            }
        } else {
            CartActivity.setRemoveLoading(this.activity, true);
        }
    }
}
