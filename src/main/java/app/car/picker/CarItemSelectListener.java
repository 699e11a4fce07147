/*
 * Click handler that passes its bound car to a selection callback; a null callback is skipped,
 * while a null car fails the check before anything is called.
 */
package app.car.picker;

import android.view.View;

import app.car.model.CarDetails;

import kotlin.jvm.internal.Intrinsics;

public final class CarItemSelectListener implements View.OnClickListener {
    public final CarItemSelectCallback listener;
    public final CarDetails item;

    public CarItemSelectListener(CarItemSelectCallback listener, CarDetails item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CarItemSelectCallback listener = this.listener;
        CarDetails item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }
}
