/*
 * Click handler for a car row with a radio button: it checks the row's radio button first, then
 * passes the car to the selection callback if one is set. The row view comes from the view holder
 * captured at construction, so the handler stays tied to that row.
 */
package app.car.picker;

import android.view.View;
import android.widget.RadioButton;

import com.syderel.sa.R;

import app.car.model.CarDetails;

import kotlin.jvm.internal.Intrinsics;

public final class CarItemRadioListener implements View.OnClickListener {
    public final CarItemViewHolder holder;
    public final CarItemSelectCallback listener;
    public final CarDetails item;

    public CarItemRadioListener(CarItemViewHolder holder, CarItemSelectCallback listener, CarDetails item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CarItemViewHolder holder = this.holder;
        CarItemSelectCallback listener = this.listener;
        CarDetails item = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        ((RadioButton)holder.view.findViewById(R.id.rb_car_item)).setChecked(true);
        // The radio button is checked even when the callback is null.
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }
}
