/*
 * Validates the add-car form and, if it passes, submits the new car. Checks run in order: brand
 * chosen, color chosen, plate number non-empty; the first failure shows its message as a toast and
 * stops. On success it sets hasLoaded, hides the keyboard, clears focus from the plate field,
 * builds a CarDetails and hands the save call to the repository's saveLiveData before starting it,
 * so the result arrives through that live data.
 */
package app.car.picker;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.syderel.sa.R;
import com.syderel.sa.main.car.view.CarsActivity;

import app.android.util.AuthApi.CommonUtils;
import app.car.model.CarDetails;
import app.car.repository.CarRepository;
import app.car.viewmodel.CarsViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener {

    public final CarsActivity activity;

    public SaveClickListener(CarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CarsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String error;
        String expression;
        // carFilter holds the chosen brand and carListener the chosen color, as set by the
        // selection listeners.
        if (activity.carFilter == null) {
            error = activity.getString(R.string.str_error_select_brand);
            expression = "getString(R.string.str_error_select_brand)";
        } else if (activity.carListener == null) {
            error = activity.getString(R.string.str_error_select_color);
            expression = "getString(R.string.str_error_select_color)";
        } else if (TextUtils.isEmpty(((EditText)activity.getCachedView(R.id.add_car_view).findViewById(R.id.tv_platNum)).getText())) {
            error = activity.getString(R.string.str_error_plate_num);
            expression = "getString(R.string.str_error_plate_num)";
        } else {

            String plateNum = ((EditText)activity.getCachedView(R.id.add_car_view).findViewById(R.id.tv_platNum)).getText().toString();
            activity.hasLoaded = true;
            CommonUtils.hideKeyboard(activity);
            ((EditText)activity.getCachedView(R.id.add_car_view).findViewById(R.id.tv_platNum)).clearFocus();
            // save the car through the view model's repository
            CarsViewModel vm = activity.getViewModel();
            int brandId = activity.carFilter.getId();
            int colorId = activity.carListener.getId();

            // The plate text fills both the name and the plate number; the id and both image
            // strings are null, and the constructor ignores the last argument.
            CarDetails carDetails = new CarDetails(null, plateNum, brandId, null, colorId,
                    null, plateNum, 41);
            Objects.requireNonNull(vm);
            CarRepository repository = vm.repository;
            Objects.requireNonNull(repository);
            // setCall must precede load so that this car's save is the request sent; saveLiveData
            // starts with no call.
            repository.saveLiveData.setCall(repository.api.saveCar(carDetails));
            repository.saveLiveData.load();
            return;
        }

        // Reached only after a validation failure, with error holding the matching message.
        Intrinsics.checkNotNullExpressionValue(error, expression);
        activity.showToast(error);
    }
}
