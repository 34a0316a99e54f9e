/*
 * Forwards the owner's resume and pause lifecycle events to an osmdroid MapView, so the map
 * resumes and pauses along with its screen. All other events are ignored.
 */
package ir.cyvimex.room_detail_v2.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.osmdroid.views.MapView

internal class MapLifecycleObserver(private val mapView: MapView) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            else -> Unit
        }
    }
}
