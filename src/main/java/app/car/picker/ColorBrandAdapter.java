/*
 * Shows ColorBrand entries as image tiles from the car_color_brand_item layout. A tapped tile is
 * reported to the ColorBrandListener through a ColorBrandClickListener bound to that entry.
 * ColorBrandDialogFragment builds this adapter with a DialogColorBrandListener.
 */
package app.car.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import java.util.List;

import app.android.util.AuthApi.CommonUtils;
import app.car.model.ColorBrand;
import helpers.Outlines;
import kotlin.jvm.internal.Intrinsics;

public final class ColorBrandAdapter extends RecyclerView.Adapter<ColorBrandViewHolder> {

    /**
     * Kept by reference and read by position on each bind, so its size must match what the
     * RecyclerView was last told.
     */
    public final List<ColorBrand> items;

    public final ColorBrandListener listener;

    public ColorBrandAdapter(List<ColorBrand> list, ColorBrandListener colorBrandListener) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(colorBrandListener, "listener");
        this.items = list;
        this.listener = colorBrandListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ColorBrandViewHolder colorBrandViewHolder, int position) {
        Intrinsics.checkNotNullParameter(colorBrandViewHolder, "holder");
        ColorBrand colorBrand = this.items.get(position);
        ColorBrandListener colorBrandListener = this.listener;
        Intrinsics.checkNotNullParameter(colorBrand, "item");
        Intrinsics.checkNotNullParameter(colorBrandListener, "listener");
        // The click listener goes on the image rather than the whole row. It is replaced on every
        // bind, so a recycled tile reports its current item.
        ImageView imageView = (ImageView) colorBrandViewHolder.view.findViewById(R.id.iv_item);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.iv_item");
        // A null image link is loaded as an empty string instead of being passed on as null.
        String imageUrl = colorBrand.getImageUrl();
        if (imageUrl == null) {
            imageUrl = "";
        }
        CommonUtils.loadTransformedImage(imageView, imageUrl);
        ((ImageView) colorBrandViewHolder.view.findViewById(R.id.iv_item)).setOnClickListener(new ColorBrandClickListener(colorBrandListener, colorBrand));
    }

    @Override
    public ColorBrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every tile uses the same layout, so viewType is not consulted.
        View view = Outlines.inflate(viewGroup, "parent", R.layout.car_color_brand_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ColorBrandViewHolder(view);
    }
}
