package app.map

import androidx.compose.runtime.snapshotFlow
import app.filter.Room2
import app.location.MapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.osmdroid.util.GeoPoint

/**
 * MarkerMap's effect on a new list of rooms: once the map view is attached to [mapState], the
 * camera fits all the rooms' points.
 */
internal class PointsCollector(
    private val markers: List<Room2>,
    private val mapState: MapState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (markers.isEmpty()) return
        snapshotFlow { mapState.mapView.value }.filterNotNull().first()
        mapState.zoomToFit(*markers.map { GeoPoint(it.latitude, it.longitude) }.toTypedArray())
    }
}
