package app.preorder.listeners;

import android.location.Location;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.google.android.gms.location.LocationResult;

/**
 * Location values themselves are never read; each non-null entry in the result triggers the same
 * call on the client.
 */
public final class LocationUpdateCallback extends f.e.a.c.h.b {

    public final PreOrderInfoActivity activity;

    public LocationUpdateCallback(PreOrderInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(LocationResult locationResult) {
        for (Location location : locationResult.f_4) {
            if (location != null) {
                f.e.a.c.h.a fusedLocationClient = activity.fusedLocationClient;
                fusedLocationClient.d(null, null);
            }
        }
    }
}
