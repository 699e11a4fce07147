/*
 * Click handler for one row of the brand or color picker, passing that row's item to the picker's
 * listener. Both the listener and the item must be non-null, or the checks throw before the call.
 */
package app.car.picker;

import android.view.View;

import app.car.model.ColorBrand;

import kotlin.jvm.internal.Intrinsics;

public final class ColorBrandClickListener implements View.OnClickListener {
    public final ColorBrandListener listener;
    public final ColorBrand item;

    public ColorBrandClickListener(ColorBrandListener listener, ColorBrand item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ColorBrandListener listener = this.listener;
        ColorBrand item = this.item;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(item, "$item");
        listener.onItemSelected(item);
    }
}
