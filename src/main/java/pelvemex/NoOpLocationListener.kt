/*
 * A location callback that discards every point it is given.
 */
package pelvemex

import org.osmdroid.util.GeoPoint as LatLng

internal object NoOpLocationListener : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {}
}
