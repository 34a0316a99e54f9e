/*
 * Hosts a map view in Compose and keeps a cluster manager filled with the given markers,
 * highlighting the marker at pageIndex. The view and manager survive recompositions, and each
 * update clears, refills and re-clusters the manager. While on screen, the view is published
 * through state.mapView and the manager sits in the view's overlays, and both are undone on
 * dispose. Host lifecycle resume and pause events are forwarded to the view.
 */
package app.map.cluster

import L.T0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.pages.ui.ClusterItem
import app.pages.ui.MarkerDrawable
import bh.d_2
import ir.cyvimex.search.result.NoOpAction

@Composable
internal fun ClusterMap(
    modifier: Modifier,
    onMarkerClick: (Long?) -> Unit,
    onUpdatePosition: NoOpAction,
    pageIndex: Int,
    markers: List<ClusterItem>,
    state: MapState,
) {
    val context = LocalContext.current
    val mapView = remember { ah.d_2(context) }
    // Holding the handler in updated state lets the listener built once below call a newer
    // onMarkerClick without being rebuilt.
    val currentOnMarkerClick = rememberUpdatedState(onMarkerClick)
    // Keyed on mapView, so a new map view gets a new cluster manager. Its listener calls the
    // latest onMarkerClick.
    val clusterManager = remember(mapView) {
        d_2<ClusterItem>(context, ArrayList(), ClusterItemClickListener({ id -> currentOnMarkerClick.value(id) }))
    }
    // Both icons are created once and shared by every marker, so setting a marker's icon only
    // swaps references.
    val selectedMarkerIcon = remember {
        MarkerDrawable(context).apply {
            isSelected = true
            invalidateSelf()
        }
    }
    val markerIcon = remember {
        MarkerDrawable(context).apply {
            isSelected = false
            invalidateSelf()
        }
    }

    // Fit the map to the markers once, when the map first appears
    LaunchedEffect(Unit) {
        // Keyed on Unit, this reads only the markers of the first composition, so later marker
        // lists do not refit the map.
        if (markers.isNotEmpty()) {
            state.zoomToFit(*markers.map { it.position }.toTypedArray())
        }
    }

    AndroidView(
        factory = { mapView },
        modifier = T0_2.e(modifier),
        update = {
            // The marker of the current page gets the selected icon
            markers.forEachIndexed { index, marker ->
                marker.icon = if (index == pageIndex) selectedMarkerIcon else markerIcon
            }
            clusterManager.clearItems()
            clusterManager.addItems(markers)
            clusterManager.cluster()
        },
    )

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on context and mapView, so a change to either disposes the old registration before a
    // new one is made.
    DisposableEffect(context, mapView) {
        state.mapView = mapView
        mapView.overlays.add(clusterManager)
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)

        // Removing the observer and overlay and clearing state.mapView stops later zoomToFit calls
        // from touching a view that is gone.
        onDispose {
            lifecycle.removeObserver(observer)
            mapView.overlays.remove(clusterManager)
            state.mapView = null
        }
    }
}
