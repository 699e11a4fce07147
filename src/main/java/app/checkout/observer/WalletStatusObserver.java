/*
 * Reacts to the saved-address load on the checkout screen. Loading shows the loading state and an
 * error shows its message. A loaded result binds the first address or, when none exist, hides the
 * address section and shows the summary with the computed total. It works like CardStatusObserver
 * with addresses in place of cars, and ignores statuses other than 0, 1 and 2.
 */
package app.checkout.observer;

import androidx.lifecycle.Observer;

import app.address.model.Address;
import app.address.model.AddressesResponse;
import app.base.Resource;

import com.syderel.sa.main.checkout.view.CheckoutActivity;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class WalletStatusObserver<T> implements Observer<T> {
    public final CheckoutActivity activity;

    public WalletStatusObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // Cleared for a null response or a null or empty address list, so the first-element read
        // below runs only on a list with at least one entry.
        boolean hasAddresses = true;
        // 0: loading, 1: error, 2: loaded
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    if (((AddressesResponse) resource.data) == null) {
                        hasAddresses = false;
                    } else {
                        Collection addresses = ((AddressesResponse) resource.data).getAddresses();
                        if (addresses == null || addresses.isEmpty()) {
                            hasAddresses = false;
                        }
                    }
                    if (hasAddresses) {
                        CheckoutActivity checkoutActivity = this.activity;
                        List addresses2 = ((AddressesResponse) resource.data).getAddresses();
                        Objects.requireNonNull(addresses2);
                        int i = CheckoutActivity.NO_RESULT;
                        checkoutActivity.bindAddress((Address) addresses2.get(0));
                        return;
                    }
                    // With no saved address, loading is switched off and the summary is shown
                    // directly.
                    CheckoutActivity.setLoadingWithDefaults(this.activity, false, false, 2);
                    this.activity.setAddressVisible(false);
                    CheckoutActivity.bindSummary(this.activity, this.activity.getViewModel().calculateTotal());
                }
            } else {
                CheckoutActivity.showErrorMessage(this.activity, resource.errorMessage);
            }
        } else {
            CheckoutActivity.setLoadingWithDefaults(this.activity, true, false, 2);
        }
    }
}
