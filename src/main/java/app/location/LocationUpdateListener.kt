/*
 * Delivers only the first location fix per request. The shared boolean state acts as a latch: the
 * first fix sets it, is passed on as a GeoPoint, and the listener then unregisters itself from the
 * location manager. Callers reset the latch to false before requesting updates again.
 */
package app.location

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import org.osmdroid.util.GeoPoint
import timber.log.Timber

internal class LocationUpdateListener(
    val onLocationReceived: (GeoPoint) -> Unit,
    val locationManager: LocationManager,
    val locationState: MutableState<Boolean>,
) : LocationListenerCompat {
    override fun onLocationChanged(location: Location) {
        Timber.d("Custom listener location: ${location.latitude}, ${location.longitude}")
        // Once the latch is set, any later fix is ignored, such as one queued before removal took
        // effect.
        if (!locationState.value) {
            locationState.value = true
            onLocationReceived(GeoPoint(location.latitude, location.longitude))
            LocationManagerCompat.removeUpdates(locationManager, this)
        }
    }

    /**
     * Batched fixes go through the single-fix path in order, so only the first one in a batch is
     * delivered.
     */
    override fun onLocationChanged(locations: MutableList<Location>) {
        for (location in locations) {
            onLocationChanged(location)
        }
    }

    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
    override fun onFlushComplete(requestCode: Int) {}
}
