/*
 * Click handler that opens the brand picker dialog for CarsActivity. It reads the brand list from
 * the activity's brands-and-colors data and shows nothing when that data is null or its list is
 * null or empty. The chosen brand comes back through a BrandSelectListener bound to the same
 * activity.
 */
package app.car.picker;

import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.car.view.CarsActivity;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class BrandClickListener implements View.OnClickListener {

    public final CarsActivity activity;

    public BrandClickListener(CarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CarsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.carDataList != null) {

            Collection collection = activity.carDataList.getBrands();
            if (collection != null && !collection.isEmpty()) {

                String title = activity.getString(R.string.choose_brand);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.choose_brand)");
                ColorBrandDialogFragment dialog = ColorBrandDialogFragment.newInstance(title, activity.carDataList.getBrands(), new BrandSelectListener(activity));
                // Uses the same fragment tag as the color picker dialog.
                dialog.show(activity.getSupportFragmentManager(), "ColorBrandDialog");

            }
        }
    }
}
