package app.stores.filter;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

/**
 * Receives location results for StoresFragment. fusedLocationClient must already be set, which
 * happens in V.
 */
public final class StoreLocationCallback extends f.e.a.c.h.b {
    public final StoresFragment fragment;

    public StoreLocationCallback(StoresFragment storesFragment) {
        this.fragment = storesFragment;
    }

    @Override
    public void a(LocationResult locationResult) {
        k.q.c.j_2.f(locationResult, "locationResult");
        // Null entries in the result are skipped.
        for (Location location : locationResult.f_4) {
            if (location != null) {
                f.e.a.c.h.a locationClient = this.fragment.fusedLocationClient;
                if (locationClient != null) {
                    locationClient.d(null, null);
                } else {
                    // Throws a NullPointerException if a result arrives before V has set the
                    // client.
                    k.q.c.j_2.m("fusedLocationClient");
                    throw null;
                }
            }
        }
    }
}
