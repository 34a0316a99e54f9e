package map

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/** Moves the map's camera to [geoPoint] at the zoom it has. */
fun MapView.centerOn(geoPoint: GeoPoint) {
    controller.setCenter(geoPoint)
}
