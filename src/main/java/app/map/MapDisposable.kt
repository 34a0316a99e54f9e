/*
 * Tears down the map setup when MarkerMap's DisposableEffect ends.
 */
package app.map

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import app.location.MapState
import org.osmdroid.views.MapView

internal class MapDisposable(
    private val mapState: MapState,
    private val lifecycle: Lifecycle,
    private val resumeObserver: app.location.MapLifecycleObserver,
    private val mapView: MapView,
) : DisposableEffectResult {
    override fun dispose() {
        // Cleared first, so code that reads the shared state stops reaching a view that is about
        // to be detached.
        mapState.mapView.value = null
        lifecycle.removeObserver(resumeObserver)
        mapView.onDetach()
    }
}
