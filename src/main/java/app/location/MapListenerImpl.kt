/*
 * Mirrors the map's visible area and zoom into MapState on every scroll or zoom event. Both
 * handlers do the same work, and clone stores the bounding box as a separate copy from the map's
 * own.
 */
package app.location

import org.osmdroid.events.MapListener
import org.osmdroid.events.ZoomEvent
import org.osmdroid.events.ScrollEvent
import org.osmdroid.views.MapView

internal class MapListenerImpl(
    private val state: MapState,
    private val mapView: MapView,
) : MapListener {

    override fun onScroll(event: ScrollEvent?): Boolean {
        val bounds = mapView.boundingBox.clone()
        state.boundingBox.value = bounds
        state.zoom.value = mapView.zoomLevelDouble
        return true
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        val bounds = mapView.boundingBox.clone()
        state.boundingBox.value = bounds
        state.zoom.value = mapView.zoomLevelDouble
        return true
    }
}
