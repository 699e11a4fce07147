/*
 * Reacts to each state of the car-list load on the checkout screen. Loading shows the loading
 * state and an error shows its message. A loaded result either binds the first car or, when there
 * is none, hides the car section and shows the summary with the view model's computed total.
 * Status ordinals other than 0, 1 and 2 are ignored.
 */
package app.checkout.observer;

import androidx.lifecycle.Observer;

import app.base.Resource;
import app.car.model.CarDetails;
import app.car.model.CarResponse;

import com.syderel.sa.main.checkout.view.CheckoutActivity;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class CardStatusObserver<T> implements Observer<T> {
    public final CheckoutActivity activity;

    public CardStatusObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // Starts true and is cleared when the response or its car list is null or empty, so index
        // 0 below is read only from a non-empty list.
        boolean hasCars = true;
        // 0: loading, 1: error, 2: loaded
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    if (((CarResponse) resource.data) == null) {
                        hasCars = false;
                    } else {
                        Collection cars = ((CarResponse) resource.data).getCars();
                        if (cars == null || cars.isEmpty()) {
                            hasCars = false;
                        }
                    }
                    // With at least one car, only the first is bound and the method returns,
                    // skipping the summary path.
                    if (hasCars) {
                        CheckoutActivity checkoutActivity = this.activity;
                        List cars2 = ((CarResponse) resource.data).getCars();
                        Objects.requireNonNull(cars2);
                        int i = CheckoutActivity.NO_RESULT;
                        checkoutActivity.bindCar((CarDetails) cars2.get(0));
                        return;
                    }
                    CheckoutActivity.setLoadingWithDefaults(this.activity, false, false, 2);
                    this.activity.setCarVisible(false);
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
