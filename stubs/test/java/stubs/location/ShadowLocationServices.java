package stubs.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Play services' fused location provider, which can't run here: the client the app
 * gets from LocationServices answers from the device's LocationManager, where the start and the
 * tests put the fix (Robolectric's ShadowLocationManager). Only the calls the app makes are served:
 * the last location, and updates to a LocationCallback until it is removed. Wired in by the tests
 * and the start only.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> listeners = Collections.synchronizedMap(new WeakHashMap<>());
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName() + "/" + (args == null ? 0 : args.length)) {
                        case "getLastLocation/0":
                            return Tasks.forResult(lastLocation(manager));
                        case "requestLocationUpdates/3":
                            if (args[1] instanceof LocationCallback) {
                                LocationCallback callback = (LocationCallback) args[1];
                                LocationListener listener = location ->
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                                listeners.put(callback, listener);
                                Looper looper = args[2] != null ? (Looper) args[2] : Looper.myLooper();
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates/1":
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) {
                                manager.removeUpdates(listener);
                            }
                            return Tasks.forResult(null);
                        case "equals/1":
                            return proxy == args[0];
                        case "hashCode/0":
                            return System.identityHashCode(proxy);
                        case "toString/0":
                            return "FusedLocationProviderClient stand-in";
                    }
                    throw new UnsupportedOperationException(method.toString());
                });
    }

    /** The newest fix any provider holds, as the fused provider reports it; null when there is none. */
    private static Location lastLocation(LocationManager manager) {
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
