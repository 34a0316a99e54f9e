/*
 * Shows an osmdroid map inside Compose, with an optional button that fetches one GPS fix and
 * animates the map to it. MapComponent remembers one MapView and one my-location overlay and hosts
 * the view through AndroidView. It does its setup in a DisposableEffect that returns a
 * MapDisposableEffect to undo that setup. rememberLocationRequester hides permission checks, the
 * location-settings screen and a one-shot LocationUpdateListener behind a single function.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.MotionEvent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import icons2.LocationIcon.getLocationIcon as locationIcon
import map.centerOn
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import app.theme.LocalAppColors
import app.ui2.ClickableModifier as appClickable

@SuppressLint("ClickableViewAccessibility")
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun MapComponent(
    modifier: Modifier,
    geoPoint: GeoPoint,
    mapState: MapState,
    animate: Boolean,
    centerOnPoint: Boolean,
    label: String?,
    showCircle: Boolean = true,
    zoom: Double = 14.0,
    minZoom: Int = 4,
    maxZoom: Int = 16,
    onLocationReceived: (GeoPoint) -> Unit = {},
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current

    // Holds the ClickCallbackHolder for the current setup; the disposable effect sets it and
    // MapDisposableEffect resets it to null.
    val mapOverlay = remember { mutableStateOf<ClickCallbackHolder?>(null) }

    val mapView = remember { MapView(context) }

    // Each fix delivered here only pans the map; the onLocationReceived parameter is not called on
    // this path.
    val requestLocation = rememberLocationRequester { location: GeoPoint ->
        mapView.controller.animateTo(location)
    }

    val myLocationOverlay = remember {
        MyLocationNewOverlay(GpsMyLocationProvider(context), mapView)
    }

    LaunchedEffect(Unit) {
        Configuration.getInstance().load(
            context,
            context.getSharedPreferences(
                "OsmPreferences",
                Context.MODE_PRIVATE,
            ),
        )
    }

    // Keyed on the two coordinates, so a new GeoPoint with equal latitude and longitude does not
    // recenter; centerOnPoint is read when the coordinates change.
    LaunchedEffect(geoPoint.latitude, geoPoint.longitude) {
        if (centerOnPoint) {
            mapView.centerOn(geoPoint)
        }
    }

    Box(modifier = modifier.clipToBounds()) {
        AndroidView(
            factory = { mapView },
            modifier = Modifier.matchParentSize().clipToBounds(),
            update = {
            },
        )

        // The corner button calls requestLocation, which may first ask for permission or open
        // location settings before any fix arrives.
        if (showCircle) {
            Box(
                modifier = Modifier
                    .padding(26.dp)
                    .size(42.dp)
                    .align(Alignment.BottomStart)
                    .appClickable { requestLocation() }
                    .clip(RoundedCornerShape(6.dp))
                    .background(LocalAppColors.current.surface, RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = locationIcon,
                    contentDescription = null,
                )
            }
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed only on context and mapView, so later changes to label, zoom limits, showCircle,
    // animate or the callbacks are not reapplied until a key changes.
    DisposableEffect(context, mapView) {
        mapView.configureMap(label, zoom, minZoom, maxZoom)
        mapState.mapView.value = mapView
        mapOverlay.value = ClickCallbackHolder(onLocationReceived, mapView)

        // The my-location overlay is enabled and added only when the button is shown; disposal
        // disables it either way.
        if (showCircle) {
            myLocationOverlay.enableMyLocation()
            mapView.overlays.add(myLocationOverlay)
        }

        if (centerOnPoint) {
            if (animate) {
                mapView.controller.animateTo(geoPoint)
            } else {
                mapView.controller.setCenter(geoPoint)
            }
        }

        // Any finger lift counts as a click, including the end of a pan or a pinch.
        mapView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onClick()
            }
            // Returning false leaves the event unconsumed, so the MapView still handles panning
            // and zooming.
            false
        }

        // Keeps the map view in step with the screen's resume/pause events.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)

        // As the block's last expression, this object is the DisposableEffectResult, so its
        // dispose runs when a key changes or the component leaves composition.
        MapDisposableEffect(
            state = mapState,
            lifecycle = lifecycle,
            observer = observer,
            mapView = mapView,
            overlay = myLocationOverlay,
            overlayState = mapOverlay,
        )
    }
}

/**
 * A non-null label selects a TemplateTileLayer built from it and the zoom bounds; null selects
 * osmdroid's default tile source.
 */
internal fun MapView.configureMap(
    label: String?,
    zoom: Double,
    minZoom: Int,
    maxZoom: Int,
) {
    if (label != null) {
        val mapStyle = TemplateTileLayer(label, minZoom, maxZoom)
        setTileSource(mapStyle)
    } else {
        setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE)
    }

    // The limits are set before the starting zoom; with the defaults, a start of 14.0 lies inside
    // 4 to 16.
    setMinZoomLevel(minZoom.toDouble())
    setMaxZoomLevel(maxZoom.toDouble())
    zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
    setMultiTouchControls(true)

    controller.setZoom(zoom)
}

/**
 * Returns a function that gets one GPS fix. With permission and location on, it requests updates
 * at once. With location off, it opens settings and requests on return if location is now on.
 * Without permission, it asks first and then takes the same branch. MissingPermission is
 * suppressed because requestListener is reached only after a granted check.
 */
@SuppressLint("MissingPermission")
@Composable
fun rememberLocationRequester(
    onLocationReceived: (GeoPoint) -> Unit,
): () -> Unit {
    val context = LocalContext.current

    val locationManager = remember {
        // The non-null assertion throws if the system returns no LocationManager.
        ContextCompat.getSystemService(context, LocationManager::class.java)!!
    }

    // Shared latch with LocationUpdateListener: it is true once a fix has been delivered for the
    // current request.
    val loadingState = remember {
        mutableStateOf(false)
    }

    // Remembered without keys, so it keeps the first composition's onLocationReceived even when
    // requestListener is rebuilt for a new one.
    val locationListener = remember {
        LocationUpdateListener(onLocationReceived, locationManager, loadingState)
    }

    val requestListener = remember(locationManager, onLocationReceived) {
        {
            // Resetting the latch lets a second request deliver; the listener leaves it true after
            // unregistering.
            loadingState.value = false
            // A minimum time and distance of zero ask GPS for every fix; the listener unregisters
            // after the first.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0L,
                0f,
                locationListener,
            )
        }
    }

    val locationSettingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            requestListener()
        }
    }

    val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) return@rememberLauncherForActivityResult
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            requestListener()
        } else {
            locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    // Unregisters on leaving composition, which covers a request still waiting for its first fix.
    DisposableEffect(Unit) {
        onDispose {
            LocationManagerCompat.removeUpdates(locationManager, locationListener)
        }
    }

    return remember(
        context,
        locationManager,
        locationSettingsLauncher,
        requestListener,
        requestPermissionLauncher,
    ) {
        {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                if (LocationManagerCompat.isLocationEnabled(locationManager)) {
                    requestListener()
                } else {
                    locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            } else {
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
}
