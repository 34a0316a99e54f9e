/*
 * Holds observable map state for Compose: the attached map view, the visible bounding box and the
 * zoom, and lets callers zoom the view to fit points. The Saver keeps only the box and zoom, so a
 * restored state has no view until one is attached again.
 */
package app.map.cluster

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue

internal class MapState(
    initialBoundingBox: Zg.a_2 = Zg.a_2(),
    initialZoom: Double = 0.0,
) {
    var mapView: ah.d_2? by mutableStateOf(null)

    /**
     * Writes that only repeat the four coordinate fields do not count as changes, so readers are
     * not recomposed.
     */
    var boundingBox by mutableStateOf(initialBoundingBox, BoundingBoxEquality)
        private set

    var zoom: Double by mutableStateOf(initialZoom)

    fun zoomToFit(vararg geoPoints: Zg.f_2) {
        // Nothing happens for no points or while no view is attached. One point goes to the
        // controller's b, and several go to i as one box built from them.
        if (geoPoints.isEmpty()) return
        mapView?.let { mapView ->
            if (geoPoints.size == 1) {
                (mapView.controller as ah.c_2?)?.b(
                    geoPoints.first(),
                    null,
                    null
                )
            } else {
                mapView.i(
                    Zg.a_2.d(geoPoints.toList()),
                    100
                )
            }
        }
    }

    private object BoundingBoxEquality : SnapshotMutationPolicy<Zg.a_2> {
        override fun equivalent(a: Zg.a_2, b: Zg.a_2): Boolean {
            return a.a == b.a &&
                    a.b == b.b &&
                    a.d == b.d &&
                    a.c == b.c
        }
    }

    companion object {
        val Saver: Saver<MapState, *> = BoundingBoxSaverImpl()

        private class BoundingBoxSaverImpl : Saver<MapState, Any> {
            override fun SaverScope.save(value: MapState): Any? =
                value.boundingBox to value.zoom

            override fun restore(value: Any): MapState {
                (value as Pair<*, *>).let { (boundingBox, zoom) ->
                    return MapState(
                        initialBoundingBox = boundingBox as Zg.a_2,
                        initialZoom = (zoom as Number).toDouble()
                    )
                }
            }
        }
    }
}
