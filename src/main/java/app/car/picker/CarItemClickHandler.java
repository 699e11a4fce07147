/*
 * Click handler bound to one car in a list, forwarding that car to a selection callback when
 * tapped; a null callback makes the tap do nothing.
 */
package app.car.picker;

import android.view.View;

import app.car.model.CarDetails;

import kotlin.jvm.internal.Intrinsics;

public final class CarItemClickHandler implements View.OnClickListener {
    public final CarItemSelectCallback listener;
    public final CarDetails item;

    public CarItemClickHandler(CarItemSelectCallback listener, CarDetails item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CarItemSelectCallback listener = this.listener;
        CarDetails item = this.item;
        // Throws on a null car before the callback check, even when there is no callback.
        Intrinsics.checkNotNullParameter(item, "$item");
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }
}
