/*
 * Connects ColorBrandAdapter taps to ColorBrandDialogFragment. The dialog is dismissed first, and
 * the item then goes to the fragment's listener field.
 */
package app.car.picker;

import app.car.model.ColorBrand;
import kotlin.jvm.internal.Intrinsics;

public final class DialogColorBrandListener implements ColorBrandListener {

    public final ColorBrandDialogFragment dialog;

    public DialogColorBrandListener(ColorBrandDialogFragment colorBrandDialogFragment) {
        this.dialog = colorBrandDialogFragment;
    }

    @Override
    public void onItemSelected(ColorBrand colorBrand) {
        Intrinsics.checkNotNullParameter(colorBrand, "item");
        this.dialog.dismiss();
        ColorBrandListener colorBrandListener = this.dialog.listener;
        // A null listener, as in a fragment not built by newInstance, throws
        // UninitializedPropertyAccessException after the dialog has already been dismissed.
        if (colorBrandListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        colorBrandListener.onItemSelected(colorBrand);
    }
}
