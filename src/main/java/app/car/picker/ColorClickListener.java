/*
 * Click handler that opens the color picker dialog for CarsActivity, mirroring the brand picker.
 * It takes the color list from the activity's brands-and-colors data and returns early when that
 * list is null or empty; with no data at all the tap does nothing. The choice is delivered to a
 * ColorSelectListener.
 */
package app.car.picker;

import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.car.view.CarsActivity;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ColorClickListener implements View.OnClickListener {

    public final CarsActivity activity;

    public ColorClickListener(CarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CarsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.carDataList != null) {
            Collection collection = activity.carDataList.getColors();
            if (collection == null || collection.isEmpty()) {
                return;
            }

            String title = activity.getString(R.string.choose_color);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.choose_color)");
            ColorBrandDialogFragment dialog = ColorBrandDialogFragment.newInstance(title, activity.carDataList.getColors(), new ColorSelectListener(activity));
            dialog.show(activity.getSupportFragmentManager(), "ColorBrandDialog");

        }
    }
}
