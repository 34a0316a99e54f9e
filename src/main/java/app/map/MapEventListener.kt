package app.map

import app.location.MapListenerImpl
import app.location.MapState
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.views.MapView

/**
 * MarkerMap's camera listener: the location map's [MapListenerImpl] stores each scroll's and zoom's
 * bounds and zoom in [mapState]; a scroll also tells [positionCallback].
 */
internal class MapEventListener(
    mapState: MapState,
    mapView: MapView,
    private val positionCallback: () -> Unit,
) : MapListener {
    private val camera = MapListenerImpl(mapState, mapView)

    override fun onScroll(event: ScrollEvent?): Boolean = camera.onScroll(event).also { positionCallback() }

    override fun onZoom(event: ZoomEvent?): Boolean = camera.onZoom(event)
}
