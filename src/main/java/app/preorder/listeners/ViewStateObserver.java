/*
 * Reacts to each state change of the store data observed by the pre-order screen. While loading,
 * it shows the progress indicator. On error, it hides the indicator and shows the error text in a
 * long toast. Once loaded, it asks the fused location client for the last known location. Success
 * and failure are both handled on the main thread through NearbyStoresFunction and
 * PreOrderFailureListener.
 */
package app.preorder.listeners;

import android.location.Location;
import android.widget.Toast;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;

import app.base.Resource;

import com.google.android.gms.tasks.Task;

import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskExecutors;

public final class ViewStateObserver<T> implements Observer<T> {

    public final PreOrderInfoActivity activity;

    public ViewStateObserver(PreOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        Resource resource = (Resource) value;
        // Status ordinals: 0 loading, 1 error, 2 loaded
        int ordinal = resource.status.ordinal();
        // Any ordinal other than 0, 1 or 2 does nothing at all.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    PreOrderInfoActivity preOrderInfoActivity = this.activity;
                    FusedLocationProviderClient fusedLocationClient = preOrderInfoActivity.locationClient;
                    // getLastLocation can succeed with a null location, and that case is handled
                    // by NearbyStoresFunction's plain-list branch.
                    Task<Location> lastLocation = fusedLocationClient.getLastLocation();
                    NearbyStoresFunction onLocation = new NearbyStoresFunction(preOrderInfoActivity);
                    SuccessCallbackAdapter onSuccess = new SuccessCallbackAdapter(onLocation);
                    Task<Location> task = lastLocation;
                    // Both listeners run on the main thread, because they update the activity's
                    // views.
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    task.addOnSuccessListener(executor, onSuccess);
                    task.addOnFailureListener(executor, new PreOrderFailureListener(preOrderInfoActivity));
                }
            } else {
                PreOrderInfoActivity preOrderInfoActivity = this.activity;
                String errorMessage = resource.errorMessage;
                // The loading indicator is hidden here on error; on the loaded path, this observer
                // does not hide it.
                preOrderInfoActivity.showLoading(false);
                Toast.makeText(preOrderInfoActivity, errorMessage, Toast.LENGTH_LONG).show();
            }
        } else {
            PreOrderInfoActivity preOrderInfoActivity = this.activity;
            preOrderInfoActivity.showLoading(true);
        }
    }
}
