/*
 * Builds at construction a Play services settings client, the system LocationManager and a
 * settings request holding one location request; SettingsListener is a single-method callback
 * taking one boolean.
 */
package app.storage

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

class LocationSettings(@JvmField val context: Context) {

    val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    /**
     * The string equals Context.LOCATION_SERVICE; the cast throws if that service is not a
     * LocationManager.
     */
    val locationManager: LocationManager = context.getSystemService("location") as LocationManager

    // Settings request built from a single location request
    val settingsRequest: LocationSettingsRequest = LocationRequest().apply {
        // 100 is PRIORITY_HIGH_ACCURACY; updates every 10 s, accepted as often as every 2 s.
        setPriority(100)
        setInterval(10000L)
        setFastestInterval(2000L)
    }.let { request ->
        LocationSettingsRequest.Builder().addAllLocationRequests(arrayListOf(request)).setAlwaysShow(false).setNeedBle(false).build()
    }

    fun interface SettingsListener {
        fun onResult(enabled: Boolean)
    }
}
