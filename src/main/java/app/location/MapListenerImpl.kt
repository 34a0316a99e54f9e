package app.location

import Ug.a_2
import Ug.b_2
import Ug.c_2
import org.osmdroid.views.MapView

internal class MapListenerImpl(
    private val state: MapState,
    private val mapView: MapView,
) : a_2 {

    /**
     * Both events store a copy of the bounds, so later changes to the map's own box do not change
     * the stored value.
     */
    override fun a(event: c_2) {
        val bounds = mapView.boundingBox.clone()
        state.boundingBox.value = bounds
        state.zoom.value = mapView.zoomLevelDouble
    }

    override fun b(event: b_2) {
        val bounds = mapView.boundingBox.clone()
        state.boundingBox.value = bounds
        state.zoom.value = mapView.zoomLevelDouble
    }
}
