/*
 * Handles the result of a single location-permission request. When permission is granted, it
 * starts fused location updates through LocationUpdateCallback and then runs the optional
 * callback. When permission is denied, it shows a short toast and still runs the callback. Either
 * way, the caller's follow-up step runs once the permission decision is known. When a rationale is
 * requested, it continues the request without showing any explanation.
 */
package app.preorder.listeners;

import android.widget.Toast;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionListener implements PermissionListener {

    public final PreOrderInfoActivity activity;
    public final Function0<Unit> callback;

    public LocationPermissionListener(PreOrderInfoActivity activity, Function0<Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        PreOrderInfoActivity activity = this.activity;
        // Asks for updates every 1000 ms, but accepts them as often as every 500 ms when they are
        // available sooner.
        LocationRequest request = new LocationRequest();
        request.setInterval(1000L);
        request.setFastestInterval(500L);
        request.setPriority(100);
        LocationUpdateCallback locationCallback = new LocationUpdateCallback(activity);
        FusedLocationProviderClient fusedLocationClient = activity.locationClient;
        // Passing a null looper delivers updates on the calling thread's looper, so this call must
        // come from a thread that has one, such as the main thread.
        fusedLocationClient.requestLocationUpdates(request, locationCallback, null);

        // The callback runs right after updates are requested, not after a location arrives, so it
        // cannot rely on a fresh fix yet.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Toast.makeText(activity, activity.getString(R.string.please_enable_location_permission_to_more_Filter_options), Toast.LENGTH_SHORT).show();
        // The same callback runs on denial, so the caller proceeds without location either way.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        if (token != null) {
            // The request continues with no rationale UI, and the system prompt appears again
            // straight away.
            token.continuePermissionRequest();
        }
    }
}
