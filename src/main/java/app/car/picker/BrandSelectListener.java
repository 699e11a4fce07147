/*
 * Receives the brand picked in the dialog, stores it in the activity's carFilter field and shows
 * its image in the add-car form. SaveClickListener later requires carFilter to be set and reads
 * its id as the brand id.
 */
package app.car.picker;

import android.widget.ImageView;

import com.syderel.sa.R;
import com.syderel.sa.main.car.view.CarsActivity;

import app.android.util.AuthApi.CommonUtils;
import app.car.model.ColorBrand;

import kotlin.jvm.internal.Intrinsics;

public final class BrandSelectListener implements ColorBrandListener {

    public final CarsActivity activity;

    public BrandSelectListener(CarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ColorBrand item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CarsActivity activity = this.activity;
        activity.carFilter = item;
        ImageView imageView = (ImageView)activity.getCachedView(R.id.add_car_view).findViewById(R.id.iv_brand);
        Intrinsics.checkNotNullExpressionValue(imageView, "add_car_view.iv_brand");
        String imageUrl = item.getImageUrl();

        // A null URL becomes an empty string, so the image loader is never handed null.
        String url;
        if (imageUrl != null) {
            url = imageUrl;
        } else {
            url = "";
        }

        CommonUtils.loadTransformedImage(imageView, url);
    }
}
