/*
 * Handles results from the car action LiveData that CarsViewModel exposes as carAction. On success
 * it may first reset the add-car form inside add_car_view. It then calls load on the repository's
 * carsLiveData, the same object as CarsViewModel.cars, so fresh results reach whatever observes
 * that list.
 */
package app.car.picker;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.syderel.sa.R;
import com.syderel.sa.main.car.view.CarsActivity;

import app.base.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of a car action. The loading and failure branches behave like
 * CarDataListObserver. Success also resets the add-car form and reloads the list.
 */
public final class CarsActionObserver implements Observer<Resource<? extends Object>> {

    public final CarsActivity activity;

    public CarsActionObserver(CarsActivity carsActivity) {
        this.activity = carsActivity;
    }

    @Override
    public final void onChanged(Resource<? extends Object> resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            CarsActivity.setLoading(this.activity, true);
            return;
        }
        if (ordinal == 1) {
            CarsActivity.setLoading(this.activity, false);
            CarsActivity carsActivity = this.activity;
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
        // hasLoaded gates the form reset. Only when the flag is true are the brand and color
        // images set back to ic_round_add and the plate text cleared. The flag is cleared first,
        // so later successes skip the reset until the activity sets it true again.
        if (this.activity.hasLoaded) {
            this.activity.hasLoaded = false;
            ((ImageView) this.activity.getCachedView(R.id.add_car_view).findViewById(R.id.iv_brand)).setImageResource(R.drawable.ic_round_add);
            ((ImageView) this.activity.getCachedView(R.id.add_car_view).findViewById(R.id.iv_color)).setImageResource(R.drawable.ic_round_add);
            ((EditText) this.activity.getCachedView(R.id.add_car_view).findViewById(R.id.tv_platNum)).getText().clear();
        }
        // Reload the cars list after the action succeeded
        this.activity.getViewModel().repository.carsLiveData.load();
    }
}
