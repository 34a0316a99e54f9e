/*
 * Lets the user pick a point on an osmdroid map and hands the map's center back to the previous
 * back-stack entry. onPreCreate loads the osmdroid configuration before any view exists.
 * onBindViews wires the toolbar, the buttons and the tile source, and onPostViewSetup configures
 * the map and registers this fragment as its first-layout and scroll/zoom listener. On first
 * layout the map fits fixed bounds, then moves to the coordinates from the navigation args or to
 * the center of those bounds. Scroll and zoom events keep mapCenter current, and submit returns
 * it; the location button asks for permissions and, once they are granted, streams GPS fixes that
 * recenter the map until the view stops.
 */
package ir.cyvimex.bradador.v3.location.map

import base.BaseBindingFragment

import delegate.viewBinding

import modal.Modal
import modal.ModalActionListener
import modal.ModalDialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.databinding.BradaDorV3AppBarBinding
import ir.cyvimex.bradador.v3.databinding.BradaDorV3LocationPickerBodyBinding

import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.CopyrightOverlay

import app.common.dpToPxInt
import locationstate.SelectedLocation

class LocationPickerFragment : BaseBindingFragment(
    appbarLayoutId = R.layout.room_registration_v3_app_bar,
    bodyLayoutId = R.layout.room_registration_v3_location_picker_body
), MapListener, MapView.OnFirstLayoutListener, ModalActionListener {

    private val appbarBinding by viewBinding { BradaDorV3AppBarBinding.bind(requireAppbarView()) }
    private val containerBinding by viewBinding {
        BradaDorV3LocationPickerBodyBinding.bind(requireBodyView())
    }
    private val args by navArgs<LocationPickerFragmentArgs>()

    /**
     * Holds the center read on the last scroll or zoom event; submit returns whatever value this
     * holds at that moment.
     */
    private var mapCenter = GeoPoint(0.0, 0.0)

    // latNorth, lonEast, latSouth, lonWest
    private val initialBounds =
        BoundingBox(
            39.7816502,
            63.3332704,
            24.8465103,
            44.0318908
        )

    private var pendingCenter: GeoPoint? = null
    /**
     * Guards against registering a second listener and lifecycle observer while updates are
     * running; it is cleared on ON_STOP, so pressing the button again after returning starts
     * updates afresh.
     */
    private var locationRequested = false

    override fun onBindViews() {
        appbarBinding.toolbar.apply {
            setTitle(R.string.text_location_picker_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        containerBinding.btnLocation.setOnClickListener {
            permissionLauncher.launch(LOCATION_PERMISSIONS)
        }
        containerBinding.btnSubmit.setOnClickListener {
            // If there is no previous entry, the safe calls skip storing the result, but the pop
            // still happens.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RESULT_LOCATION, SelectedLocation(mapCenter))
            findNavController().popBackStack()
        }
        containerBinding.mapView.setTileSource(TileSourceFactory.MAPNIK)
    }

    override fun onFirstLayout(v: View?, left: Int, top: Int, right: Int, bottom: Int) {
        // Fits the bounds with no animation so the zoom level is set at once; the animateTo below
        // then moves to INITIAL_ZOOM0 over 1 ms.
        containerBinding.mapView.zoomToBoundingBox(initialBounds, false, 0)
        // Each coordinate falls back on its own: lat "35.7" with lng null or "abc" gives latitude
        // 35.7 and the bounds center's longitude.
        val defaultCenter =
            GeoPoint(
                args.lat?.toDoubleOrNull() ?: initialBounds.centerWithDateLine.latitude,
                args.lng?.toDoubleOrNull() ?: initialBounds.centerWithDateLine.longitude
            )
        containerBinding.mapView.controller.animateTo(
            defaultCenter,
            INITIAL_ZOOM0,
            1L,
        )
    }

    override fun onPreCreate() {
        // Reads osmdroid's settings from a private preferences file named by OSM_PREFS_NAME,
        // before the map view is created.
        Configuration.getInstance().load(
            requireContext(),
            requireContext().getSharedPreferences(OSM_PREFS_NAME, Context.MODE_PRIVATE)
        )
    }

    override fun onPostViewSetup() {
        val copyrightOverlay = CopyrightOverlay(context).apply {
            setAlignBottom(true)
            // Horizontal offset is 10 raw pixels; the vertical offset is 66 dp converted to
            // pixels.
            setOffset(10, dpToPxInt(66))
        }
        containerBinding.mapView.apply {
            setMultiTouchControls(true)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            overlays.add(copyrightOverlay)
            setMinZoomLevel(MIN_ZOOM)
            // Zooming to bounds needs the view's measured size, so the initial positioning waits
            // for the first layout callback.
            addOnFirstLayoutListener(this@LocationPickerFragment)

            addMapListener(this@LocationPickerFragment) // Listen for map scroll/zoom events
        }
    }

    private val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { result ->
            val granted = result.isNotEmpty() && result.values.all { it }
            if (granted) {
                startLocationUpdates()
            }
        }


    /**
     * The only call site is the permission callback, after every requested permission was reported
     * granted.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (locationRequested) return
        locationRequested = true
        val listener = LocationListenerCompat { location ->
            containerBinding.mapView.controller.animateTo(GeoPoint(location))
        }

        // On ON_STOP the updates are removed and the guard flag is reset, so the next button press
        // can request them again.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                LocationManagerCompat.removeUpdates(locationManager, listener)
                locationRequested = false
            }
        })

        // An interval of 0 ms asks for fixes as often as the GPS provider delivers them; callbacks
        // arrive on the main looper, so the listener can touch the map view directly.
        LocationManagerCompat.requestLocationUpdates(
            locationManager,
            LocationManager.GPS_PROVIDER,
            LocationRequestCompat.Builder(0L).build(),
            listener,
            Looper.getMainLooper(),
        )
    }

    override fun onScroll(event: ScrollEvent?): Boolean {
        // getMapCenter returns an IGeoPoint, which is cast to GeoPoint here.
        mapCenter = containerBinding.mapView.getMapCenter(mapCenter) as GeoPoint
        return true
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        mapCenter = containerBinding.mapView.getMapCenter(mapCenter) as GeoPoint
        return true
    }

    override fun onResume() {
        super.onResume()
        // osmdroid's MapView needs the host's resume and pause forwarded to it.
        containerBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        containerBinding.mapView.onPause()
    }

    override fun onDestroyView() {
        // Runs before super so the binding and map view are still reachable.
        containerBinding.mapView.onDetach()
        super.onDestroyView()
    }

    override fun onModalAction(action: Modal.Action, modal: ModalDialog) {
        // Action 123 re-launches the permission request; every action, including 123, closes the
        // modal.
        if (action.id == 123) {
            permissionLauncher.launch(LOCATION_PERMISSIONS)
        }
        modal.close()
    }

    /**
     * Resolved on first use in startLocationUpdates; !! throws if the platform returns no
     * LocationManager.
     */
    private val locationManager by lazy {
        ContextCompat.getSystemService(
            requireContext(),
            LocationManager::class.java
        )!!
    }

    private companion object {
        private const val MIN_ZOOM: Double = 4.0
        private const val INITIAL_ZOOM0: Double = 12.0

        private val LOCATION_PERMISSIONS =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        private const val OSM_PREFS_NAME = "OsmPreferences"
        private const val RESULT_LOCATION = "LocationSelected"
    }
}
