/*
 * Shows CarDetails rows built from the item_delivery_car layout, in one of two modes fixed at
 * construction. Binding fills a row's color image, brand image and plate text, shows either the
 * radio button or the remove icon, and wires clicks to the two callbacks. The list is kept by
 * reference, so the caller must notify the adapter after changing it.
 */
package app.car.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import java.util.List;

import app.android.util.AuthApi.CommonUtils;
import app.car.model.CarDetails;
import helpers.Outlines;
import kotlin.jvm.internal.Intrinsics;

public final class CarItemsAdapter extends RecyclerView.Adapter<CarItemViewHolder> {

    public final List<CarDetails> items;

    /** When true rows show a radio button for picking, otherwise a remove button. */
    public final boolean selectionMode;

    /**
     * Given to the row and radio button click listeners. It is not null-checked, unlike items.
     */
    public final CarItemSelectCallback selectCallback;

    /**
     * Given to the remove icon's click listener. It is not null-checked.
     */
    public final CarItemSelectCallback removeCallback;

    public CarItemsAdapter(List<CarDetails> items, boolean selectionMode, CarItemSelectCallback selectCallback, CarItemSelectCallback removeCallback) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.selectionMode = selectionMode;
        this.selectCallback = selectCallback;
        this.removeCallback = removeCallback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CarItemViewHolder carItemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(carItemViewHolder, "holder");
        CarDetails carDetails = this.items.get(position);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so selection mode shows the radio
        // button and removes the remove icon from layout, and the other mode does the reverse. The
        // two are never shown together.
        boolean selectionMode = this.selectionMode;
        Intrinsics.checkNotNullParameter(carDetails, "item");
        ((RadioButton) carItemViewHolder.view.findViewById(R.id.rb_car_item)).setVisibility(selectionMode ? 0 : 8);
        ((ImageView) carItemViewHolder.view.findViewById(R.id.iv_remove)).setVisibility(selectionMode ? 8 : 0);
        ImageView imageView = (ImageView) carItemViewHolder.view.findViewById(R.id.iv_color);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.iv_color");
        // A null image link becomes an empty string, so loadTransformedImage always receives a
        // non-null string.
        String colorImg = carDetails.getColorImg();
        if (colorImg == null) {
            colorImg = "";
        }
        CommonUtils.loadTransformedImage(imageView, colorImg);
        ImageView imageView2 = (ImageView) carItemViewHolder.view.findViewById(R.id.iv_brand);
        Intrinsics.checkNotNullExpressionValue(imageView2, "view.iv_brand");
        String brandImg = carDetails.getBrandImg();
        CommonUtils.loadTransformedImage(imageView2, brandImg != null ? brandImg : "");
        // A null plate number shows as empty text rather than the word null.
        String plateNum = carDetails.getPlateNum();
        ((TextView) carItemViewHolder.view.findViewById(R.id.tv_platNum)).setText(plateNum != null ? plateNum : "");
        // Listeners are set again on every bind, replacing those left from the row's previous
        // item, because a recycled view would otherwise report the wrong CarDetails. The row and
        // the radio button both go to selectCallback and the remove icon goes to removeCallback.
        // The listener on the hidden view stays set but cannot be tapped while it is GONE.
        CarItemSelectCallback carItemSelectCallback = this.selectCallback;
        Intrinsics.checkNotNullParameter(carDetails, "item");
        carItemViewHolder.view.setOnClickListener(new CarItemRadioListener(carItemViewHolder, carItemSelectCallback, carDetails));
        ((RadioButton) carItemViewHolder.view.findViewById(R.id.rb_car_item)).setOnClickListener(new CarItemClickHandler(carItemSelectCallback, carDetails));
        ((ImageView) carItemViewHolder.view.findViewById(R.id.iv_remove)).setOnClickListener(new CarItemSelectListener(this.removeCallback, carDetails));
    }

    @Override
    public CarItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All rows share one layout, so viewType is ignored and every holder wraps an
        // item_delivery_car view with the RecyclerView as parent.
        View view = Outlines.inflate(viewGroup, "parent", R.layout.item_delivery_car, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CarItemViewHolder(view);
    }
}
