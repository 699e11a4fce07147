package app.car.picker;

import android.widget.ImageView;

import com.syderel.sa.R;
import com.syderel.sa.main.car.view.CarsActivity;

import app.android.util.CommonUtils;
import app.car.model.ColorBrand;

import k.q.c.j_2;

public final class BrandSelectListener implements ColorBrandListener {

    public final CarsActivity activity;

    public BrandSelectListener(CarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ColorBrand item) {
        j_2.f(item, "item");
        CarsActivity activity = this.activity;
        activity.carFilter = item;
        ImageView imageView = (ImageView)activity.getCachedView(R.id.add_car_view).findViewById(R.id.iv_brand);
        j_2.e(imageView, "add_car_view.iv_brand");
        String imageUrl = item.getImageUrl();

        String url;
        if (imageUrl != null) {
            url = imageUrl;
        } else {
            url = "";
        }

        CommonUtils.loadCachedImage(imageView, url);
    }
}
