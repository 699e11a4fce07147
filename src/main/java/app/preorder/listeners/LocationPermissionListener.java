package app.preorder.listeners;

import android.widget.Toast;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.google.android.gms.location.LocationRequest;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import k.l_2;
import k.q.b.a;

/**
 * On grant, starts location updates delivered to LocationUpdateCallback. On denial, shows a toast.
 */
public final class LocationPermissionListener implements PermissionListener {

    public final PreOrderInfoActivity activity;
    public final a<l_2> callback;

    public LocationPermissionListener(PreOrderInfoActivity activity, a<l_2> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        PreOrderInfoActivity activity = this.activity;
        final int i = PreOrderInfoActivity.defaultIndex;
        LocationRequest request = new LocationRequest();
        request.U(1000L);
        request.T(500L);
        request.V(100);
        LocationUpdateCallback locationCallback = new LocationUpdateCallback(activity);
        f.e.a.c.h.a fusedLocationClient = activity.fusedLocationClient;
        fusedLocationClient.e(request, locationCallback, null);

        // The callback is optional and runs on both grant and denial, so the caller continues
        // either way.
        if (callback != null) {
            callback.e();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Toast.makeText(activity, activity.getString(R.string.please_enable_location_permission_to_more_Filter_options), Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.e();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing without a custom rationale lets the system permission dialog appear again.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
