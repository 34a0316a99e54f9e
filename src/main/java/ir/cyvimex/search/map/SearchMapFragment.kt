package ir.cyvimex.search.map

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import injection.ComponentHolder
import ir.cyvimex.app.R
import ir.cyvimex.search.databinding.SearchMapBodyBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.RoomMapper
import model.RoomItem
import model.SearchBounds
import navigation.NavigationUtils
import options.AppOptionsProvider
import org.osmdroid.views.MapController
import providers.SwitchingProvider
import roomdetail.RoomDetailScreen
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
import util.dpPx
import viewbinding.viewBinding
import java.util.Objects

class SearchMapFragment :
    BaseFragment(R.layout.search_map_body),
    RoomsController.Listener {

    lateinit var viewModelLazy: ic.a_2<SearchMapViewModel>

    lateinit var controller: RoomsController

    lateinit var appOptionsProvider: AppOptionsProvider

    lateinit var itemizedMarkerOverlay: su.d_2<MapMarkerItem>

    var boundsOverlay: LocationOverlay? = null

    val binding by viewBinding(SearchMapBodyBinding::bind)

    val viewModel: SearchMapViewModel
        get() = viewModelLazy.get()

    override fun m2(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.appComponent(requireContext())
        val module = SearchMapModule(this)
        val component = SearchMapComponentImpl(module, appComponent)
        val viewModelModule = ViewModelModule(this)
        val componentImpl = component.component
        val searchComponent = componentImpl.searchComponent
        val switchingProvider = SwitchingProvider(searchComponent, 19)
        val viewModelFactory = ViewModelFactoryProvider(viewModelModule, switchingProvider)
        viewModelLazy = jc.c_2.a(SearchMapViewModelProvider(viewModelModule, viewModelFactory))
        appOptionsProvider = Objects.requireNonNull(
            componentImpl.appComponent.appOptionsProvider(),
            "Cannot return null from a non-@Nullable component method"
        )

        val configuration = ku.a_2.j()
        (configuration as ku.b_2).i(
            requireContext(),
            requireContext().getSharedPreferences("OsmPreferences", 0)
        )

        // Keep this after the assignments above: reading the lateinit fields before they are set
        // throws.
        super.m2(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener(ClickListenerFactory(this, 0))
        binding.btnFilterByLocation.setOnClickListener(ClickListenerFactory(this, 1))

        //map
        binding.map.setTileSource(ou.e_2.a)
        binding.map.apply {
            // Zoom is held to 4–20. The 12.0 set below falls inside that range.
            setMaxZoomLevel(20.0)
            setMinZoomLevel(4.0)
            zoomController.d(2)
            setMultiTouchControls(true)

            // overlays
            overlays.add(su.a_2(context).apply {
                e = true
                c = 2.dpPx
                d = 2.dpPx
            })
            (this.controller as MapController).f(12.0)
            itemizedMarkerOverlay = su.d_2(
                context,
                ArrayList(),
                object : su.d_2.c_2<MapMarkerItem> {
                    override fun a(item: MapMarkerItem?) {
                        dv.a_2.a.d("onItemSingleTapUp: $item")
                        // Taps that report no item are ignored.
                        if (item != null) {
                            val roomId = item.roomId
                            // lifecycleScope of the view owner cancels this when the view is
                            // destroyed.
                            viewLifecycleOwner.lifecycleScope.launch(
                                block = MarkerTapAction(this@SearchMapFragment, roomId, null)
                            )
                        }
                    }

                    override fun b(item: MapMarkerItem?) {
                    }
                }
            ).also { overlays.add(it) }
            // boundsOverlay stays null outside debug mode, which is why refreshDebugBounds checks
            // it.
            if (appOptionsProvider.isDebugMode()) {
                LocationOverlay().also { boundsOverlay = it }.also { overlays.add(it) }
            }

            a(object : lu.a_2 {
                // Shows the visible bounds in the debug text and outline
                fun refreshDebugBounds() {
                    val bounds = computeVisibleBounds()
                    binding.tvDebugBound.text = bounds.toString()
                    val overlay = boundsOverlay
                    if (overlay != null) {
                        // Cleared first, so each refresh adds its four points to an empty c.a
                        // rather than after the previous ones.
                        overlay.c.a.clear()
                        // The four points walk the corners in turn, each differing from the last
                        // in one coordinate.
                        overlay.h(qu.e_2(bounds.w, bounds.y))
                        overlay.h(qu.e_2(bounds.w, bounds.x))
                        overlay.h(qu.e_2(bounds.v, bounds.x))
                        overlay.h(qu.e_2(bounds.v, bounds.y))
                    }
                }

                override fun g1(): Boolean {
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = ZoomAction(this@SearchMapFragment, null)
                    )
                    // Runs in every mode. Outside debug mode it only updates the hidden
                    // tvDebugBound text.
                    refreshDebugBounds()
                    return false
                }

                override fun m0(event: pt.a_2): Boolean {
                    // An event with both b and c at zero emits no bounds change.
                    if (event.b == 0 && event.c == 0) return false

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
        binding.mapSearchBox.setOnDateClick(ClickListenerFactory(this, 2))
        binding.mapSearchBox.setOnFilterClick(ClickListenerFactory(this, 3))
        // Outside debug mode both debug texts are GONE and take no space.
        binding.tvDebugInfo.setVisibility(if (appOptionsProvider.isDebugMode()) View.VISIBLE else View.GONE)
        binding.tvDebugBound.setVisibility(if (appOptionsProvider.isDebugMode()) View.VISIBLE else View.GONE)
        controller = RoomsController(listener = this, RoomMapper())
        binding.carousel.apply {
            setController(this@SearchMapFragment.controller)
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
        // Without the tracker, the carousel models never get onVisibilityStateChanged, so
        // onRoomFocused is never called.
        EpoxyVisibilityTracker().attach(binding.carousel)
        controller.addModelBuildListener(ModelBuildListener(this))

        //autoResume
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Tied to the view lifecycle, so these calls follow the view's resume, pause and
                // destroy even when the fragment outlives its view.
                Lifecycle.Event.ON_RESUME -> {
                    binding.map.h()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    binding.map.g()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    binding.map.f()
                }

                else -> {}
            }
        })
        // Collection stops with the view, and a recreated view starts a new one.
        viewModel.states
            .onEach(ViewStateCollector(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onRoomSelected(id: Long) {
        val args = RoomDetailScreen.Args(id)
        NavigationUtils.navigate(d0.w_2.j(this), RoomDetailScreen(args).toNavRequest(requireContext()))
    }

    override fun onRoomFocused(id: Long) {
        // emit suspends, so it runs in a coroutine rather than inside the visibility callback.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.emit(MapQueryEvent.FocusRoom(id))
        }
    }

    // Map area between the filter button and the top of the carousel
    fun computeVisibleBounds(): qu.a_2 {
        // With carousel.bottom at 1800 px and 140.dpPx at 420 px on a 3x screen, w is read at y =
        // 1380.
        val paddingTop = 140.dpPx
        val projection = binding.map.projection
        val fullBounds = projection.h
        // The constructor takes v, x, w, y. Only v and w are then replaced, and x and y stay as in
        // the full bounds.
        return qu.a_2(fullBounds.v, fullBounds.x, fullBounds.w, fullBounds.y).apply {
            // x is 0 because only w of the point is kept.
            v = (projection.d(0, binding.btnFilterByLocation.bottom) as qu.e_2).w
            w = (projection.d(0, binding.carousel.bottom - paddingTop) as qu.e_2).w
        }
    }

    /**
     * Arguments go in v, w, y, x order, unlike the qu.a_2 constructor above.
     */
    fun toSearchBox(bounds: qu.a_2): SearchBounds.Box =
        SearchBounds.Box(bounds.v, bounds.w, bounds.y, bounds.x)

    fun createMarker(
        activeIcon: Drawable,
        inactiveIcon: Drawable,
        room: RoomItem,
        isActive: Boolean
    ): MapMarkerItem =
        MapMarkerItem(
            room.id,
            qu.e_2(room.latitude, room.longitude),
            if (!isActive) inactiveIcon else activeIcon
        )
}
