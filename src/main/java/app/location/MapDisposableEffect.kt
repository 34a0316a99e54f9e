/*
 * Undoes MapComponent's setup when its effect leaves composition. It clears the shared map-view
 * and callback state so readers see no stale view, then removes the lifecycle observer. Finally it
 * detaches the map view and stops my-location updates on the overlay.
 */
package app.location

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

internal class MapDisposableEffect(
    private val state: MapState,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val mapView: MapView,
    private val overlay: MyLocationNewOverlay,
    private val overlayState: MutableState<ClickCallbackHolder?>,
) : DisposableEffectResult {
    override fun dispose() {
        state.mapView.value = null
        overlayState.value = null

        lifecycle.removeObserver(observer)

        mapView.onDetach()

        overlay.disableMyLocation()
    }
}
