/*
 * Shows a room's location on an osmdroid map, with a list of nearby rooms in a horizontal carousel
 * under it. The fragment has two layouts, an app bar and a body, and each is bound lazily by
 * checking every required child. onCreate builds the Dagger graph and loads osmdroid settings.
 * onViewCreated then sets up the toolbar, the map, its area overlay, the drag line and the
 * carousel. Last, it collects the view model's state, centering the map on each emission and
 * feeding the nearby rooms to the carousel. The map's resume, pause and detach calls follow the
 * fragment's lifecycle.
 */
package ir.cyvimex.roomdetail.map

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings

import base.BaseBindingFragment

import colors.MapColors

import com.airbnb.epoxy.Carousel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import app.core.appComponent as appComponentOf

import dagger.Lazy
import dagger.internal.DoubleCheck

import delegate.viewBinding

import ir.cyvimex.app.R
import ir.cyvimex.roomdetail.databinding.RoomDetailAppBarBinding
import ir.cyvimex.roomdetail.databinding.RoomDetailMapFragmentBinding
import ir.cyvimex.widget.OtgRecyclerView
import ir.cyvimex.widget.carousel.OtgNonSnappedCarousel
import ir.cyvimex.widget.toolbar.Toolbar
import ir.cyvimex.widgetextension.elevationOverlayEnabled

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mapdi.MapComponent
import mapdi.MapModule

import mapoverlay.AreaOverlay
import org.osmdroid.views.overlay.CopyrightOverlay as NoticeOverlay

import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView

import tiles.TileSources

import utils.dpToPx
import utils.dpToPxFloat
import utils.getThemeAttrValue

import viewmodel.RoomMapViewModel

internal class MapFragment : BaseBindingFragment(R.layout.room_detail_app_bar, R.layout.room_detail_map_fragment) {
    private var locationOverlay: AreaOverlay? = null
    /**
     * Built on first access from the app bar view. A root that is not an AppBarLayout fails the
     * cast, and a missing toolbar throws NullPointerException with the toolbar's resource name.
     */
    private val appbarBinding: RoomDetailAppBarBinding by viewBinding {
        val view = requireAppBarView()
        val appBar = view as AppBarLayout
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.app_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.app_toolbar)
            )
        RoomDetailAppBarBinding(appBar, toolbar)
    }
    private val bodyBinding: RoomDetailMapFragmentBinding by viewBinding {
        val view = requireBodyView()
        // missingId moves forward before each lookup, so the exception names the first child that
        // was not found. For example, if epoxy_rv and map_view exist but near_carousel does not,
        // missingId still holds R.id.near_carousel when the throw runs.
        var missingId = R.id.epoxy_rv
        val epoxyRv = ViewBindings.findChildViewById<OtgRecyclerView>(view, R.id.epoxy_rv)
        if (epoxyRv != null) {
            missingId = R.id.map_view
            val mapView = ViewBindings.findChildViewById<MapView>(view, R.id.map_view)
            if (mapView != null) {
                missingId = R.id.near_carousel
                val nearCarousel = ViewBindings.findChildViewById<OtgNonSnappedCarousel>(view, R.id.near_carousel)
                if (nearCarousel != null) {
                    missingId = R.id.tv_hint
                    val dragLine = ViewBindings.findChildViewById<TextView>(view, R.id.tv_hint)
                    if (dragLine != null) {
                        // The root must be a ConstraintLayout even though the binding does not keep it
                        view as ConstraintLayout
                        return@viewBinding RoomDetailMapFragmentBinding(epoxyRv, mapView, nearCarousel, dragLine)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Set in onCreate. DoubleCheck builds the view model on the first get() and returns that same
     * instance on every later call.
     */
    lateinit var viewModelLazy: Lazy<RoomMapViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = appComponentOf(requireContext())
        viewModelLazy = DoubleCheck.lazy(MapComponent(MapModule(this), appComponent).viewModelProvider)
        // osmdroid settings are loaded from private preferences before super.onCreate and before
        // any view exists, so the MapView inflated later starts with them in place.
        Configuration.getInstance().load(
            requireContext(),
            requireContext().getSharedPreferences("OsmPreferences", Context.MODE_PRIVATE)
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Releases the map's overlays and tile resources while bodyBinding can still reach the
        // view. The overlay reference is then dropped so it does not outlive the view.
        bodyBinding.mapView.onDetach()
        locationOverlay = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The map is resumed and paused together with the fragment, so it runs only while the
        // fragment is resumed.
        bodyBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bodyBinding.mapView.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.appBar.elevationOverlayEnabled(false)
        appbarBinding.toolbar.apply {
            setTitle(R.string.room_detail_location_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        bodyBinding.mapView.apply {
            setTileSource(TileSources.DEFAULT)
            // Users can zoom in as far as level 20, and the map opens at level 18.
            setMaxZoomLevel(20.0)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)
            overlays.add(
                NoticeOverlay(context).also {
                    it.setCopyrightNotice("")
                    it.setAlignRight(true)
                }
            )
            controller.setZoom(18.0)
            // The area overlay gets its own fill and outline colors and a 4 px stroke. It is added
            // after the notice overlay, so it is drawn on top of it.
            val overlay = AreaOverlay(this)
            overlay.fillPaint.color = MapColors.AREA_FILL
            overlay.customPaint = true
            val outlinePaint = overlay.outlinePaint
            outlinePaint.color = MapColors.AREA_OUTLINE
            overlay.customPaint = true
            outlinePaint.strokeWidth = 4f
            // Detach the overlay from any popup that still points at it
            val popup = overlay.popup
            if (popup != null && popup.relatedObject === overlay) {
                popup.relatedObject = null
            }
            overlay.popup = null
            locationOverlay = overlay
            overlays.add(overlay)
        }

        // The drag line uses the theme's medium component shape, with a white fill and a 1 dp
        // stroke.
        val shapeStyle = requireContext().getThemeAttrValue(R.attr.shapeAppearanceMediumComponent)
        val shapeModel = ShapeAppearanceModel.builder(context!!, shapeStyle, 0).build()
        bodyBinding.dragLine.background = MaterialShapeDrawable(shapeModel).apply {
            setFillColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.otg_white)))
            strokeWidth = 1f.dpToPxFloat
        }

        bodyBinding.nearCarousel.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Sets 8 dp of padding and 8 dp between items. Showing 2.1 views per screen gives two
            // whole items plus a slice of the next one.
            setPadding(Carousel.Padding(8.dpToPx, 8.dpToPx))
            setNumViewsToShowOnScreen(2.1f)
        }

        // Both collections run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and start again on the next onViewCreated. Every state emission recenters the
        // map on the room's latitude and longitude, even if the coordinates have not changed.
        val viewModel = viewModelLazy.get()
        viewModel.viewState.onEach { state ->
            bodyBinding.mapView.controller.setCenter(GeoPoint(state.latitude, state.longitude))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // This is the same instance as above. distinctUntilChanged rebuilds the carousel only when
        // nearbyRooms differs, by equals, from the value last sent.
        val nearbyViewModel = viewModelLazy.get()
        nearbyViewModel.viewState.map { state -> state.nearbyRooms }.distinctUntilChanged().onEach { rooms ->
            bodyBinding.nearCarousel.setModels(rooms)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
