/*
 * Keeps the camera state of an osmdroid map in Compose mutable state, so readers of the bounding
 * box or zoom recompose when those values change. It also holds the MapView, and zoomToFit moves
 * the camera through it. While that view is null, zoomToFit does nothing. The Saver stores only
 * the bounding box and zoom as a Pair, and restoring builds a new MapState with no MapView
 * attached.
 */
package app.location

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.structuralEqualityPolicy
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView

/**
 * A class for holding map locals such as current camera's bounding box.
 */
class MapState(
    initialBoundingBox: BoundingBox = BoundingBox(),
    initialZoom: Double = 0.0,
) {
    /**
     * zoomToFit does nothing while this is null, because every camera call goes through a
     * null-safe access on it.
     */
    internal val mapView = mutableStateOf<MapView?>(null, structuralEqualityPolicy())

    /**
     * The bounding box of the current camera's observer view.
     */
    internal val boundingBox = mutableStateOf<BoundingBox>(
        initialBoundingBox,
        BoundingBoxEquivalence()
    )

    /**
     * The zoom level of the current camera's observer view.
     */
    internal val zoom = mutableStateOf(initialZoom, structuralEqualityPolicy())

    fun zoomToFit(vararg geoPoints: GeoPoint) {
        if (geoPoints.isEmpty()) return

        // A single point has no extent to fit, so the camera animates to that point instead. With
        // two or more points, the view fits the box that encloses them all, without animation.
        if (geoPoints.size == 1) (mapView.value?.controller as MapController?)?.animateTo(
            geoPoints.first(), null, null
        ) else mapView.value?.zoomToBoundingBox(BoundingBox.fromGeoPoints(geoPoints.toList()), false)
    }

    companion object {
        val Saver: Saver<MapState, Any> = object : Saver<MapState, Any> {
            override fun SaverScope.save(value: MapState): Any {
                val boundingBox = value.getBoundingBox()
                val zoom = value.zoom.value
                return Pair(boundingBox, zoom)
            }

            override fun restore(value: Any): MapState {
                // This unchecked cast relies on save always producing a Pair of BoundingBox and
                // Double.
                value as Pair<BoundingBox, Double>
                val (boundingBox, zoom) = value
                return MapState(
                    initialBoundingBox = boundingBox,
                    initialZoom = zoom,
                )
            }
        }
    }

    fun getBoundingBox(): BoundingBox {
        return boundingBox.value
    }
    /**
     * Compares the four edges, so a new box with the same coordinates counts as no change and does
     * not trigger recomposition.
     */
    private class BoundingBoxEquivalence : SnapshotMutationPolicy<BoundingBox> {
        override fun equivalent(a: BoundingBox, b: BoundingBox): Boolean =
            a.latNorth == b.latNorth && a.latSouth == b.latSouth && a.lonWest == b.lonWest && a.lonEast == b.lonEast
    }
}
