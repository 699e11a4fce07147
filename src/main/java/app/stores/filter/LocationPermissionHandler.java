package app.stores.filter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.annotation.Nullable;
import com.syderel.sa.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to the fine-location permission result for StoresFragment. When granted, it shows the 10
 * km filter button, starts location updates through the fragment's fused location client, then
 * runs the optional follow-up action. When denied, it shows a toast. When a rationale is due, it
 * continues the request directly.
 */
public final class LocationPermissionHandler implements PermissionListener {

    public final StoresFragment fragment;
    public final Function0<Unit> onGranted;

    /**
     * The follow-up action may be null; PermissionRequestClickListener passes a
     * FetchLocationAction.
     */
    public LocationPermissionHandler(StoresFragment fragment, Function0<Unit> function0) {
        this.fragment = fragment;
        this.onGranted = function0;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ((LinearLayout) fragment.findCachedView(R.id.filterStoresWithin10KMButton)).setVisibility(View.VISIBLE);
        ((ProgressBar) fragment.findCachedView(R.id.button10KMProgressBar)).setVisibility(View.GONE);
        ((LinearLayout) fragment.findCachedView(R.id.button10KMContainer)).setVisibility(View.VISIBLE);

        // The fragment's fusedLocationClient must be set before permission is granted, or the
        // check below throws UninitializedPropertyAccessException.
        StoresFragment $this$initLocationListener = fragment;
        Objects.requireNonNull($this$initLocationListener);
        LocationRequest locationRequest = new LocationRequest();
        // Asks for updates about every 1000 ms, accepting them as often as every 500 ms, at high
        // accuracy.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Each grant creates and registers a new StoreLocationCallback.
        LocationCallback locationCallback = new StoreLocationCallback($this$initLocationListener);
        FusedLocationProviderClient fusedLocationProviderClient = $this$initLocationListener.fusedLocationClient;
        if (fusedLocationProviderClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
        // Runs after updates are requested and the button is shown, so the follow-up action sees
        // that state.
        Function0<Unit> function0 = onGranted;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // requireContext() throws if the fragment is no longer attached when the denial arrives.
        Context requireContext = fragment.requireContext();
        String string = fragment.getString(R.string.please_enable_location_permission_to_more_Filter_options);
        Toast.makeText(requireContext, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, @Nullable PermissionToken token) {
        // Continues the request without showing a rationale; a null token leaves the request
        // pending.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
