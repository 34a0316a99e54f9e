package app.map

import app.filter.Room2
import app.ui3.BadgeDrawable
import app.ui3.PlaceMarkerItem
import cluster.ClusterManager
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * MarkerMap's view update: a marker for each room, the one at [selectedIndex] in the active
 * style, the others in the inactive one; the map redraws.
 */
internal class MarkersUpdate(
    private val markerOverlay: ClusterManager<PlaceMarkerItem>,
    private val markers: List<Room2>,
    private val selectedIndex: Int,
    private val activeStyle: BadgeDrawable,
    private val inactiveStyle: BadgeDrawable,
) : (MapView) -> Unit {
    override fun invoke(mapView: MapView) {
        markerOverlay.setItems(
            markers.mapIndexed { index, room ->
                PlaceMarkerItem(
                    room.roomId,
                    GeoPoint(room.latitude, room.longitude),
                    if (index == selectedIndex) activeStyle else inactiveStyle,
                )
            },
        )
        mapView.invalidate()
    }
}
