/*
 * Hosts the explore screen as a fragment whose whole UI is a Compose tree. onCreate wires its
 * dependencies from the app's core component, records an Explore tracking event and obtains the
 * view model. onCreateView returns an empty ComposeView, and onViewCreated fills it with
 * ExploreContent. The public methods turn hotel, search and filter choices into navigation
 * requests sent through the fragment's NavController.
 */
package ir.cyvimex.explore

import analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseLayoutFragment
import component.ExploreComponentImpl
import injection.coreComponent
import mapper.RoomMapper
import navigation.ExploreNavigation
import navigation.HotelNavigation
import navigation.SearchNavigation
import component.SwitchingProvider
import routing.navigateTo
import tracking.Tracker
import tracking.TrackerEvent

class ExploreFragment : BaseLayoutFragment() {

    /**
     * Assigned in onCreate and handed to ViewModelProvider, which calls it only when no
     * ExploreViewModel is stored for this fragment yet.
     */
    lateinit var viewModelFactory: ExploreViewModel.Factory
    private lateinit var viewModel: ExploreViewModel

    /**
     * roomMapper, tracker and eventTracker are all assigned in onCreate; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var roomMapper: RoomMapper

    lateinit var tracker: Tracker

    lateinit var eventTracker: EventTracker

    /**
     * Every field is assigned, and the view model obtained, before super.onCreate is called, so
     * anything the base class does in its onCreate finds them already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies provided by the app's core component
        val appComponent = coreComponent(requireContext())
        val exploreComponent = ExploreComponentImpl(appComponent)
        val viewModelProvider = SwitchingProvider(exploreComponent, 9)
        // The wrapping provider is new on each call and read only once, so its caching does not
        // carry over between onCreate calls.
        viewModelFactory =
            dagger.internal.DoubleCheck.provider<ExploreViewModel.Factory>(ExploreViewModelFactoryProvider(viewModelProvider)).get() as ExploreViewModel.Factory
        roomMapper = RoomMapper()
        // checkNotNullFromComponent throws if the core component returns null, so a missing
        // tracker fails here instead of on first use.
        tracker = appComponent.tracker().also { dagger.internal.Preconditions.checkNotNullFromComponent(it) }
        eventTracker = appComponent.eventTracker().also { dagger.internal.Preconditions.checkNotNullFromComponent(it) }
        // Runs on every onCreate, including when the fragment is recreated after a configuration
        // change, with an empty property map.
        tracker.track(TrackerEvent.Explore, emptyMap())
        // Returns the ExploreViewModel already kept for this fragment if one exists; otherwise the
        // factory creates it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ExploreViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    /**
     * The view is only an empty ComposeView sized to fill its parent; its content is set later in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The fragment itself is passed to the content.
                ExploreContent(this@ExploreFragment)
            }
        }
    }

    /**
     * Throws if the fragment is not attached or has no NavController, as requireContext and
     * findNavController do.
     */
    fun navigateToHotel(id: Long) {
        val args = HotelNavigation.Args(id)
        findNavController()
            .navigateTo(HotelNavigation(args).toRequest(requireContext()))
    }

    fun openSearchScreen() {
        val args = SearchNavigation.Args(null, shouldFocusToSearchBox = true)
        findNavController()
            .navigateTo(SearchNavigation(args).toRequest(requireContext()))
    }

    fun openExploreWithFilter(
        location: String? = null,
        province: String? = null
    ) {
        val navController = findNavController()
        // Example: location "A" with no province gives City("A", null); adding province "B" gives
        // Province("B") and drops the city; with both null the filter is null.
        val city = location?.let { ExploreNavigation.Args.Filter.City(it, null) }
        // A province filter takes precedence over a city filter
        val filter: ExploreNavigation.Args.Filter? =
            if (province != null) ExploreNavigation.Args.Filter.Province(province = province) else city
        // Only the filter comes from the arguments; every other value is fixed as given here.
        val args = ExploreNavigation.Args(
            filter, 0, null, null, null, null, null, null, null, null, null, null, null,
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet()
        )
        navController.navigateTo(
            ExploreNavigation(args).toRequest(
                requireContext()
            )
        )
    }
}
