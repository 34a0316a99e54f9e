/*
 * Forwards only the resume and pause events of the lifecycle it observes to the wrapped osmdroid
 * MapView, so the map follows its host's lifecycle.
 */
package ir.cyvimex.roomdetail.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.osmdroid.views.MapView

internal class MapLifecycleObserver(
    public val mapView: MapView,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event, such as create or destroy, is ignored, so the MapView gets no call
        // for it.
        when (event) {
            Lifecycle.Event.ON_RESUME -> mapView.onResume()

            Lifecycle.Event.ON_PAUSE -> mapView.onPause()

            else -> Unit
        }
    }
}
