/*
 * Receives the ColorBrand picked in ColorBrandAdapter or its dialog.
 */
package app.car.picker;

import app.car.model.ColorBrand;

public interface ColorBrandListener {
    void onItemSelected(ColorBrand colorBrand);
}
