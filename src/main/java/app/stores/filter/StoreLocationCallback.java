package app.stores.filter;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives location results for StoresFragment. fusedLocationClient must already be set, which
 * happens in onCreateView.
 */
public final class StoreLocationCallback extends LocationCallback {
    public final StoresFragment fragment;

    public StoreLocationCallback(StoresFragment storesFragment) {
        this.fragment = storesFragment;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        // Null entries in the result are skipped.
        for (Location location : locationResult.getLocations()) {
            if (location != null) {
                FusedLocationProviderClient locationClient = this.fragment.fusedLocationClient;
                if (locationClient != null) {
                    locationClient.removeLocationUpdates(this);
                } else {
                    // Throws a NullPointerException if a result arrives before onCreateView has set the
                    // client.
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
            }
        }
    }
}
