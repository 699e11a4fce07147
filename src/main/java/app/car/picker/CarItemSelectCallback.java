/*
 * Callback that receives the car chosen from a car list row.
 */
package app.car.picker;

import app.car.model.CarDetails;

public interface CarItemSelectCallback {
    void onItemSelected(CarDetails item);
}
