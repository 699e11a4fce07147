/*
 * Routes a car-data load result into CarsActivity by the status ordinal. Ordinal 0 turns the
 * loading indicator on. Ordinal 1 turns it off and shows a toast. Ordinal 2 turns it off and
 * stores the data on the activity. Any other ordinal does nothing.
 */
package app.car.picker;

import androidx.lifecycle.Observer;

import com.syderel.sa.R;
import com.syderel.sa.main.car.view.CarsActivity;

import app.base.Resource;
import app.car.model.CarDataList;
import kotlin.jvm.internal.Intrinsics;

public final class CarDataListObserver implements Observer<Resource<? extends CarDataList>> {

    public final CarsActivity activity;

    public CarDataListObserver(CarsActivity carsActivity) {
        this.activity = carsActivity;
    }

    @Override
    public final void onChanged(Resource<? extends CarDataList> resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            CarsActivity.setLoading(this.activity, true);
            return;
        }
        if (ordinal == 1) {
            CarsActivity.setLoading(this.activity, false);
            CarsActivity carsActivity = this.activity;
            // The toast uses the resource's own error message, or the something_went_wrong string
            // when that message is null, so the toast never gets null text.
            String str = resource.errorMessage;
            if (str == null) {
                str = carsActivity.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.something_went_wrong)");
            }
            carsActivity.showToast(str);
            return;
        }
        if (ordinal != 2) {
            return;
        }
        CarsActivity.setLoading(this.activity, false);
        // The data is stored as it is, so a success with null data leaves carDataList null.
        this.activity.carDataList = (CarDataList) resource.data;
    }
}
