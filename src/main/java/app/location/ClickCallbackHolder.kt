/*
 * Bundles a point callback with its map view; held as map-component state and cleared on dispose.
 */
package app.location

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

internal class ClickCallbackHolder(
    val onClick: (GeoPoint) -> Unit,
    val mapView: MapView,
)
