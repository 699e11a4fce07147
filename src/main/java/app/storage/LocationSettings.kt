package app.storage

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.LocationRequest
import f.e.a.c.h.d
import f.e.a.c.h.h_2

class LocationSettings(val context: Context) {

    val settingsClient: h_2 = h_2(context)
    /**
     * "location" is the platform's location service name; the cast throws if no service is
     * returned.
     */
    val locationManager: LocationManager = context.getSystemService("location") as LocationManager

    // Settings request built from a single location request
    val settingsRequest: d = LocationRequest().apply {
        V(100)
        U(10000L)
        T(2000L)
    }.let { request ->
        d(arrayListOf(request), false, false, null)
    }

    fun interface SettingsListener {
        fun onResult(enabled: Boolean)
    }
}
