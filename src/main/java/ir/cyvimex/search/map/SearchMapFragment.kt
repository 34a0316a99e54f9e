/*
 * Shows rooms on an osmdroid map with a carousel of room cards below it, and connects both to a
 * SearchMapViewModel. The dependencies are built by hand in onCreate, before any view exists.
 * onViewCreated then sets up the map, its overlays and listeners, the carousel controller and the
 * collection of view states. Map scrolls become ChangeBounds events and carousel focus becomes
 * FocusRoom events, both emitted to the view model's events, while marker taps and zooms go to
 * separate coroutine blocks. Picking a carousel card opens the room's detail screen through a deep
 * link.
 */
package ir.cyvimex.search.map

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import ir.cyvimex.util.AppExtensions as ComponentHolder
import ir.cyvimex.app.R
import ir.cyvimex.search.databinding.SearchMapBodyBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.RoomMapper
import model.RoomItem
import model.SearchBounds
import navigation.NavigationUtils
import app.common.result.AppOptions as AppOptionsProvider
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapController
import org.osmdroid.views.overlay.CopyrightOverlay
import org.osmdroid.views.overlay.ItemizedIconOverlay
import androidx.navigation.fragment.NavHostFragment
import dagger.internal.DoubleCheck
import tiles.TileSources
import timber.log.Timber
import searchmapdi.SwitchingProvider
import app.deeplink.RoomDetailDirection as RoomDetailScreen
import searchmap.ClickListenerFactory
import searchmap.LocationOverlay
import searchmap.MapMarkerItem
import searchmap.MapQueryEvent
import searchmap.ModelBuildListener
import searchmap.SearchMapViewModel
import searchmap.ViewStateCollector
import searchmapdi.SearchMapComponentImpl
import searchmapdi.SearchMapModule
import searchmapvm.SearchMapViewModelProvider
import searchmapvm.ViewModelFactoryProvider
import searchmapvm.ViewModelModule
import utils.dpToPx as dpPx
import app.viewbinding.viewBinding
import java.util.Objects

class SearchMapFragment :
    BaseFragment(R.layout.search_map_body),
    RoomsController.Listener {

    /**
     * Set through DoubleCheck.lazy in onCreate, so the view model is created on first access and
     * the same instance is returned after that; reading viewModel before onCreate fails because
     * this field is still uninitialized.
     */
    lateinit var viewModelLazy: dagger.Lazy<SearchMapViewModel>

    lateinit var controller: RoomsController

    lateinit var appOptionsProvider: AppOptionsProvider

    /**
     * Assigned in onViewCreated, which also adds it to the map's overlays; it starts with an empty
     * item list.
     */
    lateinit var itemizedMarkerOverlay: ItemizedIconOverlay<MapMarkerItem>

    /**
     * Stays null unless debug mode is on, in which case refreshDebugBounds redraws it as the
     * outline of computeVisibleBounds.
     */
    var boundsOverlay: LocationOverlay? = null

    val binding by viewBinding(SearchMapBodyBinding::bind)

    val viewModel: SearchMapViewModel
        get() = viewModelLazy.get()

    /**
     * Builds the Dagger graph by hand and loads the osmdroid configuration, both before
     * super.onCreate, so the injected fields and the map settings are ready before the view and
     * its map are created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.appComponent(requireContext())
        val module = SearchMapModule(this)
        val component = SearchMapComponentImpl(module, appComponent)
        val viewModelModule = ViewModelModule(this)
        val componentImpl = component.component
        val searchComponent = componentImpl.searchComponent
        val switchingProvider = SwitchingProvider(searchComponent, 19)
        val viewModelFactory = ViewModelFactoryProvider(viewModelModule, switchingProvider)
        viewModelLazy = DoubleCheck.lazy(SearchMapViewModelProvider(viewModelModule, viewModelFactory))
        // A null options provider fails here with this message, not later when isDebugMode is
        // first called.
        appOptionsProvider = Objects.requireNonNull(
            componentImpl.appComponent.appOptionsProvider(),
            "Cannot return null from a non-@Nullable component method"
        )

        // The configuration singleton is loaded from the private OsmPreferences shared
        // preferences; the cast throws if getInstance returns another provider type.
        val configuration = Configuration.getInstance()
        (configuration as DefaultConfigurationProvider).load(
            requireContext(),
            requireContext().getSharedPreferences("OsmPreferences", Context.MODE_PRIVATE)
        )

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener(ClickListenerFactory(this, 0))
        binding.btnFilterByLocation.setOnClickListener(ClickListenerFactory(this, 1))

        //map
        binding.map.setTileSource(TileSources.DEFAULT)
        binding.map.apply {
            // Zoom stays within levels 4 to 20 and starts at 12; the built-in zoom buttons are
            // hidden, so zooming depends on the multi-touch gestures enabled below.
            setMaxZoomLevel(20.0)
            setMinZoomLevel(4.0)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)

            // overlays
            overlays.add(CopyrightOverlay(context).apply {
                setAlignRight(true)
                setOffset(2.dpPx, 2.dpPx)
            })
            (this.controller as MapController).setZoom(12.0)
            itemizedMarkerOverlay = ItemizedIconOverlay(
                context,
                ArrayList(),
                object : ItemizedIconOverlay.OnItemGestureListener<MapMarkerItem> {
                    // Every tap returns true, null item or not; only a non-null item launches
                    // MarkerTapAction with its room id, on the view lifecycle scope so the work is
                    // cancelled along with the view.
                    override fun onItemSingleTapUp(index: Int, item: MapMarkerItem?): Boolean {
                        Timber.d("onItemSingleTapUp: $item")
                        if (item != null) {
                            val roomId = item.roomId
                            viewLifecycleOwner.lifecycleScope.launch(
                                block = MarkerTapAction(this@SearchMapFragment, roomId, null)
                            )
                        }
                        return true
                    }

                    override fun onItemLongPress(index: Int, item: MapMarkerItem?): Boolean {
                        return false
                    }
                }
            ).also { overlays.add(it) }
            // Added after the marker overlay, so in debug mode the bounds outline is drawn above
            // the markers.
            if (appOptionsProvider.isDebugMode()) {
                LocationOverlay().also { boundsOverlay = it }.also { overlays.add(it) }
            }

            addMapListener(object : MapListener {
                // Shows the visible bounds in the debug text and outline
                fun refreshDebugBounds() {
                    val bounds = computeVisibleBounds()
                    binding.tvDebugBound.text = bounds.toString()
                    val overlay = boundsOverlay
                    if (overlay != null) {
                        // Cleared first, so each refresh adds its four points to an empty actualPoints
                        // rather than after the previous ones.
                        overlay.actualPoints.clear()
                        overlay.addPoint(GeoPoint(bounds.latSouth, bounds.lonWest))
                        overlay.addPoint(GeoPoint(bounds.latSouth, bounds.lonEast))
                        overlay.addPoint(GeoPoint(bounds.latNorth, bounds.lonEast))
                        overlay.addPoint(GeoPoint(bounds.latNorth, bounds.lonWest))
                    }
                }

                // Launches ZoomAction and then redraws the debug bounds on every zoom event.
                override fun onZoom(event: ZoomEvent?): Boolean {
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = ZoomAction(this@SearchMapFragment, null)
                    )
                    refreshDebugBounds()
                    return false
                }

                override fun onScroll(event: ScrollEvent): Boolean {
                    // An event with zero x and zero y offsets emits nothing and skips the debug
                    // refresh.
                    if (event.x == 0 && event.y == 0) return false

                    // emit is a suspend call, so it runs in a coroutine tied to the view
                    // lifecycle.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.events.emit(
                            MapQueryEvent.ChangeBounds(toSearchBox(computeVisibleBounds()))
                        )
                    }
                    refreshDebugBounds()
                    return false
                }
            })
        }
        binding.mapSearchBox.onDateClick = ClickListenerFactory(this, 2)
        binding.mapSearchBox.onFilterClick = ClickListenerFactory(this, 3)
        // Both debug text views are shown only in debug mode and take no layout space otherwise;
        // refreshDebugBounds still sets tvDebugBound's text in both cases.
        binding.tvDebugInfo.setVisibility(if (appOptionsProvider.isDebugMode()) View.VISIBLE else View.GONE)
        binding.tvDebugBound.setVisibility(if (appOptionsProvider.isDebugMode()) View.VISIBLE else View.GONE)
        // The fragment is the controller's listener, so card clicks reach onRoomSelected and focus
        // changes reach onRoomFocused.
        controller = RoomsController(listener = this, RoomMapper())
        binding.carousel.apply {
            setController(this@SearchMapFragment.controller)
            // Epoxy padding in pixels: 24dp left and right, none on top, 6dp at the bottom and 6dp
            // between items.
            setPadding(
                Carousel.Padding(
                    24.dpPx,
                    0,
                    24.dpPx,
                    6.dpPx,
                    6.dpPx
                )
            )
        }
        // The tracker supplies the visibility states that RoomsController checks; without it the
        // controller would not receive them and onRoomFocused would not be called.
        EpoxyVisibilityTracker().attach(binding.carousel)
        controller.addModelBuildListener(ModelBuildListener(this))

        //autoResume
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // The map follows the view lifecycle: resume and pause are passed on, and onDetach
                // releases the map when the view is destroyed.
                Lifecycle.Event.ON_RESUME -> {
                    binding.map.onResume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    binding.map.onPause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    binding.map.onDetach()
                }

                else -> {}
            }
        })
        // ViewStateCollector handles each state on the view lifecycle scope, so collection ends
        // with the view and starts again for a new view.
        viewModel.states
            .onEach(ViewStateCollector(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Turns the id into a room detail deep link URI and navigates to it with this fragment's nav
     * controller.
     */
    override fun onRoomSelected(id: Long) {
        val args = RoomDetailScreen.RoomDetailArg(id)
        NavigationUtils.navigateDeepLink(NavHostFragment.findNavController(this), RoomDetailScreen(args).toUri(requireContext()))
    }

    /**
     * emit can suspend, so it is launched on the view lifecycle scope and sends the focused card's
     * room id to the view model as FocusRoom.
     */
    override fun onRoomFocused(id: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.emit(MapQueryEvent.FocusRoom(id))
        }
    }

    // Map area between the filter button and the top of the carousel
    fun computeVisibleBounds(): BoundingBox {
        // Example: with the filter button's bottom at pixel y 200, the carousel's bottom at 1800,
        // and 140dp equal to 420 pixels, the box spans the latitudes at rows 200 and 1380 and
        // keeps the full longitude span of the map.
        val paddingTop = 140.dpPx
        val projection = binding.map.projection
        val fullBounds = projection.boundingBox
        // The constructor takes latNorth, lonEast, latSouth, lonWest. Only latNorth and latSouth are then replaced, and lonEast and lonWest stay as in
        // the full bounds.
        return BoundingBox(fullBounds.latNorth, fullBounds.lonEast, fullBounds.latSouth, fullBounds.lonWest).apply {
            // x is 0 because only the latitude of the point is kept.
            latNorth = (projection.fromPixels(0, binding.btnFilterByLocation.bottom) as GeoPoint).latitude
            latSouth = (projection.fromPixels(0, binding.carousel.bottom - paddingTop) as GeoPoint).latitude
        }
    }

    /**
     * Arguments go in latNorth, latSouth, lonWest, lonEast order, unlike the BoundingBox constructor above.
     */
    fun toSearchBox(bounds: BoundingBox): SearchBounds.Box =
        SearchBounds.Box(bounds.latNorth, bounds.latSouth, bounds.lonWest, bounds.lonEast)

    /**
     * The room id goes into the marker, and onItemSingleTapUp reads it back as roomId; an isActive
     * of false selects inactiveIcon.
     */
    fun createMarker(
        activeIcon: Drawable,
        inactiveIcon: Drawable,
        room: RoomItem,
        isActive: Boolean
    ): MapMarkerItem =
        MapMarkerItem(
            room.id,
            GeoPoint(room.latitude, room.longitude),
            if (!isActive) inactiveIcon else activeIcon
        )
}
