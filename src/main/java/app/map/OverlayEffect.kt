/*
 * Prepares the map when MarkerMap's effect starts. It configures the view for the chosen tile
 * source and stacks a draggable marker, the cluster overlay and, if asked, the location overlay.
 * It then hooks a map listener, restores center and zoom from MapState, registers a lifecycle
 * observer and publishes the view through MapState. The returned MapDisposable clears that
 * reference, removes the observer and detaches the view.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import app.search.ui.EmptyAction
import cluster.ClusterManager
import org.osmdroid.views.overlay.Marker
import androidx.core.content.ContextCompat
import org.osmdroid.util.GeoPoint as MapPoint
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay as IndicatorOverlay
import app.location.configureMap
import app.location.MapState
import app.R
import org.osmdroid.views.MapView
import app.ui3.PlaceMarkerItem
import app.common.dpToPxInt

internal class OverlayEffect(
    private val mapView: MapView,
    private val tileSource: String,
    private val context: Context,
    private val markerOverlay: ClusterManager<PlaceMarkerItem>,
    private val mapState: MapState,
    private val lifecycle: Lifecycle,
    private val showIndicator: Boolean,
    private val indicatorOverlay: IndicatorOverlay,
    private val positionCallback: EmptyAction,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val originKey = tileSource

        mapView.configureMap(originKey, 12.0, 4, 16)

        // Added before markerOverlay, so it lies below the clustered markers in overlay order; no
        // position is set here.
        markerOverlay.let {
            mapView.overlays.add(
                Marker(mapView, context).apply {
                    isDraggable = true
                    dragOffset = 2.dpToPxInt.toFloat()
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                },
            )
        }

        mapView.overlays.add(markerOverlay)

        val mapListener = MapEventListener(mapState, mapView, positionCallback)
        mapView.addMapListener(mapListener)
        // Center the map on the middle of the stored bounds
        val bounds = mapState.getBoundingBox()
        // Latitude is the plain midpoint, so north 50 and south 40 give 45; longitude comes from
        // the box's own center.
        mapView.controller.setCenter(MapPoint((bounds.latNorth + bounds.latSouth) / 2.0, bounds.centerLongitude))
        mapView.controller.setZoom(mapState.zoom.value.toDouble())

        val resumeObserver = app.location.MapLifecycleObserver(mapView)
        lifecycle.addObserver(resumeObserver)
        // Published after the listener, camera and observer are set, so readers of mapState get a
        // configured view.
        mapState.mapView.value = mapView

        // Indicator
        if (showIndicator) {
            // Location updates start, but the overlay is added hidden because isEnabled is false.
            indicatorOverlay.enableMyLocation()
            indicatorOverlay.isEnabled = false
            mapView.overlays.add(indicatorOverlay)
            // Rasterized at its intrinsic size and used for both the still and the moving icon; if
            // the resource is missing, the overlay keeps its default icons.
            ContextCompat.getDrawable(context, R.drawable.ic_indicator)?.let {
                val width: Int = it.intrinsicWidth
                val height: Int = it.intrinsicHeight
                val indicatorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                }
                indicatorOverlay.apply {
                    setPersonIcon(indicatorBitmap)
                    setDirectionIcon(indicatorBitmap)
                }
            }
        }

        return MapDisposable(mapState, lifecycle, resumeObserver, mapView)
    }
}
