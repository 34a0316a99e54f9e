/*
 * Shows an osmdroid map inside Compose, with clustered place markers and a corner button that
 * recenters on the device's position. The MapView, cluster overlay, badge drawables and location
 * overlay are remembered so they survive recomposition. Markers and zoom reach the map through the
 * AndroidView update step. One DisposableEffect wires up overlays, listeners and lifecycle on
 * entry, and its MapDisposable undoes part of that on exit.
 */
package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.search.ui.EmptyAction
import cluster.ClusterManager
import ui.icons.VectorIcon
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay as IndicatorOverlay
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider as PositionProvider
import androidx.compose.foundation.clickable
import app.location.MapState
import org.osmdroid.views.MapView
import app.ui3.BadgeDrawable
import app.ui3.PlaceMarkerItem
import org.osmdroid.util.GeoPoint
import app.filter.Room2
import app.theme.LocalAppColors

@Composable
internal fun MarkerMap(
    modifier: Modifier = Modifier,
    onMarkerClick: (Long) -> Unit,
    onUpdatePosition: EmptyAction,
    zoom: Int,
    markers: List<Room2>,
    tileSource: String,
    mapState: MapState,
    showIndicator: Boolean = true,
) {
    val context = LocalContext.current
    // Has no key, so a later change of LocalContext keeps the first view.
    val mapView = remember {
        MapView(context)
    }
    // Keyed only on mapView; the click listener reads the latest onMarkerClick.
    val currentOnMarkerClick by rememberUpdatedState(onMarkerClick)
    val markerOverlay = remember(mapView) {
        ClusterManager<PlaceMarkerItem>(
            context,
            ArrayList(),
            MarkerClickListener(onMarkerClick = { currentOnMarkerClick(it) }),
        )
    }
    // Two shared drawables, one marked selected and one not, passed to every MarkersUpdate;
    // invalidateSelf makes each redraw with its flag.
    val activeStyle = remember {
        BadgeDrawable(context).also {
            it.selected = true
            it.invalidateSelf()
        }
    }
    val inactiveStyle = remember {
        BadgeDrawable(context).also {
            it.selected = false
            it.invalidateSelf()
        }
    }

    // Built once against this mapView; OverlayEffect decides whether it is added and enabled.
    val indicatorOverlay = remember {
        IndicatorOverlay(PositionProvider(context), mapView)
    }
    // Does nothing while myLocation is null, before any fix; otherwise it recenters without
    // touching zoom.
    val onIndicatorClick = { indicatorOverlay.myLocation?.let { point: GeoPoint ->
        mapView.controller.setCenter(point)
    } }
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    // Keyed on Unit, so the loader runs once even though a new instance is built on each
    // recomposition; the markers effect restarts whenever the list changes by equality.
    LaunchedEffect(Unit, OsmPreferencesLoader(context))
    LaunchedEffect(markers, PointsCollector(markers, mapState))

    Box {
        AndroidView(
            factory = { mapView },
            modifier = modifier.fillMaxSize(),
            update = MarkersUpdate(markerOverlay, markers, zoom, activeStyle, inactiveStyle),
        )
        Box(
            modifier = Modifier
                .padding(26.dp)
                .size(42.dp)
                .align(Alignment.BottomStart)
                .clickable { onIndicatorClick() }
                .clip(RoundedCornerShape(6.dp))
                .background(LocalAppColors.current.surface, RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = VectorIcon.Vector, contentDescription = null)
        }
    }

    // Reruns only when context or mapView changes; tileSource, mapState, showIndicator and
    // onUpdatePosition are captured at that moment, so changes to them alone do not reach the map.
    DisposableEffect(context, mapView) {
        OverlayEffect(
            mapView = mapView,
            tileSource = tileSource,
            context = context,
            markerOverlay = markerOverlay,
            mapState = mapState,
            lifecycle = lifecycle,
            showIndicator = showIndicator,
            indicatorOverlay = indicatorOverlay,
            positionCallback = onUpdatePosition,
        ).invoke(this)
    }
}
