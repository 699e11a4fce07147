/*
 * Receives the location updates started after permission is granted and stops them once a batch
 * contains a non-null fix. The locations themselves are not passed on to the activity.
 */
package app.preorder.listeners;

import android.location.Location;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

public final class LocationUpdateCallback extends LocationCallback {

    public final PreOrderInfoActivity activity;

    public LocationUpdateCallback(PreOrderInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // removeLocationUpdates is called once for each non-null location in the batch, so a batch
        // of three fixes makes three removal calls for the same callback.
        for (Location location : locationResult.getLocations()) {
            if (location != null) {
                FusedLocationProviderClient fusedLocationClient = activity.locationClient;
                fusedLocationClient.removeLocationUpdates(this);
            }
        }
    }
}
