/*
 * Observes the loading state of the car list request and updates CarsActivity to match. Each value
 * is cast to a Resource and branched on the ordinal of its status: 0 shows the progress bar, 1
 * hides it and shows the error as a toast, and 2 hides it and loads the cars. On 2 the activity's
 * cars list is cleared and refilled, either the empty-state view or the list is shown, and the
 * adapter redraws. Any other ordinal changes nothing.
 */
package app.car.picker;

import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.car.view.CarsActivity;

import app.base.Resource;
import app.car.model.CarResponse;

import androidx.lifecycle.Observer;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class CarsStateObserver<T> implements Observer<T> {

    public final CarsActivity activity;

    public CarsStateObserver(CarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        Resource resource = (Resource) value;
        int status = resource.status.ordinal();
        if (status != 0) {

            if (status != 1) {
                if (status == 2) {
                    ((ProgressBar)this.activity.getCachedView(R.id.pb_cars)).setVisibility(8);
                    CarResponse response = (CarResponse) resource.data;

                    Collection collection;

                    if (response != null) {
                        collection = response.getCars();
                    } else {
                        collection = null;
                    }

                    ((ScrollView)this.activity.getCachedView(R.id.noResultContainer)).setVisibility(collection == null || collection.isEmpty() ? 0 : 8);
                    ((RecyclerView)this.activity.getCachedView(R.id.rv_cars)).setVisibility(collection != null && !collection.isEmpty() ? 0 : 8);
                    // Clearing first means a null or empty response leaves no stale cars behind.
                    this.activity.cars.clear();
                    if (collection != null && !collection.isEmpty()) {
                        this.activity.cars.addAll(collection);
                    }

                    RecyclerView recyclerView = (RecyclerView)this.activity.getCachedView(R.id.rv_cars);
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            // Redraws every row because the whole list was replaced.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                ((ProgressBar)this.activity.getCachedView(R.id.pb_cars)).setVisibility(8);
                CarsActivity activity = this.activity;
                String error = resource.errorMessage;

                // Falls back to a generic message when the resource carries none.
                if (error == null) {
                    error = activity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(error, "getString(R.string.something_went_wrong)");
                }
                activity.showToast(error);
            }

        } else {
            ((ProgressBar)this.activity.getCachedView(R.id.pb_cars)).setVisibility(0);
        }
    }

}
