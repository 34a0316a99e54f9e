/*
 * Hosts the guest area: a bottom navigation bar whose tabs each have their own navigation graph.
 * onCreate gathers dependencies from the app component. The per-tab nav controllers are built once
 * per view, in onViewCreated on first creation or in onViewStateRestored after a restore. Intent
 * results observed from IntentResultHolder are turned into a direction, from a string extra, a
 * parcelable Direction or a mapped URL, and routed to a tab and a deep link. Destination changes
 * show or hide the bar, and that visibility is saved and restored with the instance state.
 */
package ir.cyvimex.guest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import bottomnav.fragment.BottomNavCallbacks
import bottomnav.fragment.BottomNavSetup
import navigation2.DeepLinkMapper
import navigation2.navigateToUri
import app.core.appComponent as getAppComponent
import app.deeplink.BookingDirection
import app.deeplink.CommentDirection
import app.deeplink.ConversationDirection
import app.deeplink.Direction
import app.deeplink.PlpScreen
import app.deeplink.RoomDetailDirection
import app.deeplink.TabDeepLink
import app.deeplink.WalletDeepLink
import guestdi.GuestDependencies
import dagger.internal.InstanceFactory as AppModule
import app.intent.IntentResultHolder
import ir.cyvimex.app.R
import ir.cyvimex.app.databinding.GuestFragmentBinding
import ir.cyvimex.room_list_v2.RoomListV2Module
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.shared2.CountProvider
import app.citypicker.navigation.NavigateEmptyFirst
import app.citypicker.navigation.NavigateEmptySecond
import app.citypicker.navigation.NavigateToCityWithPopUp
import app.citypicker.navigation.NavigateToDetailWithPopUp
import app.citypicker.navigation.NavigateToDetailWithPopUpB
import app.citypicker.navigation.NavigateToListWithPopUp
import app.citypicker.navigation.NavigateToSearchWithPopUp
import app.search.filter.ClientProvider
import app.search.filter.PreferencesProvider
import app.search.filter.RepositoryProvider
import search.result.FactoryDeps
import timber.log.Timber
import app.ui.BaseFragment
import app.viewbinding.viewBinding

class GuestFragment : BaseFragment(R.layout.guest_fragment), BottomNavCallbacks {

    private val binding by viewBinding(GuestFragmentBinding::bind)
    /**
     * Maps a result's data string to a Direction when its extras carry no parcelable direction.
     */
    private lateinit var outlinkHandler: DeepLinkMapper
    private lateinit var navGraphIds: Iterable<CountProvider>
    /**
     * LiveData of the selected tab's controller, assigned only by setupNavController; navigations
     * read .value and are skipped when it is null.
     */
    private lateinit var currentNavController: LiveData<NavController>
    private val bottomSheetVisibleKey = "bottomSheetVisible"

    // Indexed by tab position; the first id of each pair is the bottom navigation item id
    private val tabMenuPairs = listOf(
        2131296814 to 2131296391,
        2131296817 to 2131296629,
        2131296818 to 2131296670,
        2131296823 to 2131296908
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = getAppComponent(requireContext())
        val roomListViewModelProvider = FactoryDeps(
            ClientProvider(appComponent),
            RepositoryProvider(appComponent),
            PreferencesProvider(appComponent)
        )

        AppModule.create(RoomListV2Module(roomListViewModelProvider))

        outlinkHandler = appComponent.getCoroutineScope()

        // These are later mapped through getCount() into the graph id set passed to
        // BottomNavSetup.
        navGraphIds = GuestDependencies.navGraphIds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so onViewStateRestored can reapply the bar's visibility; a missing key reads back
        // as visible.
        outState.putBoolean(
            bottomSheetVisibleKey,
            binding.bottomNavigation.isVisible
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation: select the tab at index 2, then build the controllers. After a
        // restore, onViewStateRestored builds them instead, so exactly one of the two paths runs
        // for a given view.
        if (savedInstanceState == null) {
            binding.bottomNavigation.selectedItemId = tabMenuPairs[2].first
            setupNavController()
        }

        // The observer is bound to viewLifecycleOwner, so it stops with the view; a result is
        // handled only when consume() returns non-null.
        IntentResultHolder.intentResultsAlias.observe(viewLifecycleOwner) { consumable ->
            consumable?.consume()?.let { result ->
                try {
                    Timber.d("received from fragment: extras=" + result.extras?.getString("direction") + " data=" + result.data)
                    // The two string values switch to a tab without a uri and end handling for
                    // this result; any exception thrown here is logged and handling falls through
                    // to the Direction path below.
                    when (result.extras?.getString("direction")) {
                        "guest_home_menu_favorites_tab" -> {
                            navigateTo(1, null, NavigateEmptyFirst)
                            return@observe
                        }
                        "guest_home_menu_bookinglist_tab" -> {
                            navigateTo(0, null, NavigateEmptySecond)
                            return@observe
                        }
                    }
                } catch (e: Exception) {
                    Timber.d("Direction was not string. Exception: $e")
                }
                Timber.d("received from fragment: extras=" + result.extras + " data=" + result.data)
                // A parcelable Direction under the same "direction" key wins; when extras are null
                // or hold none, the data string is mapped through outlinkHandler, so a result
                // carrying only a URL goes through mapUrlToDirection.
                val direction = result.extras?.let { BundleCompat.getParcelable(it, "direction", Direction::class.java) }
                    ?: outlinkHandler.mapUrlToDirection(result.dataString)

                // Tab-bound directions go through navigateTo, which switches to the tab index and
                // then navigates with the given options. PlpScreen and RoomDetailDirection
                // navigate immediately in whichever tab is current. A null direction or any other
                // type matches no branch and is ignored.
                when (direction) {
                    is TabDeepLink -> {
                        // Index 3 selects the last pair in tabMenuPairs.
                        navigateTo(
                            destination = 3,
                            uri = direction.toUri(requireContext()),
                            NavigateToDetailWithPopUp
                        )
                    }
                    is ConversationDirection -> {
                        navigateTo(
                            destination = 0,
                            uri = direction.toUri(requireContext()),
                            NavigateToSearchWithPopUp
                        )
                    }
                    is CommentDirection -> {
                        navigateTo(
                            destination = 0,
                            uri = direction.toUri(requireContext()),
                            NavigateToDetailWithPopUpB
                        )
                    }
                    is PlpScreen -> {
                        currentNavController.value?.navigateToUri(
                            direction.toUri(
                                requireContext()
                            )
                        )
                    }
                    is RoomDetailDirection -> {
                        currentNavController.value?.navigateToUri(
                            direction.toUri(
                                requireContext()
                            )
                        )
                    }
                    is BookingDirection -> {
                        navigateTo(
                            destination = 3,
                            uri = direction.toUri(requireContext()),
                            NavigateToListWithPopUp
                        )
                    }
                    is WalletDeepLink -> {
                        navigateTo(
                            destination = 2,
                            uri = direction.toUri(requireContext()),
                            NavigateToCityWithPopUp
                        )
                    }
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // The restore counterpart of the first-creation branch in onViewCreated.
            setupNavController()
            // Defaults to visible when the key was never saved.
            val isBottomSheetVisible = savedInstanceState.getBoolean(bottomSheetVisibleKey, true)
            binding.bottomNavigation.isVisible = isBottomSheetVisible
        }
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The bar shows only at top level: the destination is the root graph's start destination,
        // or it is the start destination of a nested graph that is itself the root's start. For
        // example, if the root starts at nested graph G and G starts at F, then at F the bar is
        // visible, and any screen pushed above F hides it.
        val areMainGraphChildrenVisible =
            destination.id == controller.graph.startDestinationId || (destination.parent?.id == controller.graph.startDestinationId && destination.id == destination.parent?.startDestinationId)
        binding.bottomNavigation.isVisible = areMainGraphChildrenVisible
    }

    private fun navigateTo(
        destination: Int,
        uri: Uri?,
        block: NavOptionsBuilder.() -> Unit
    ) {
        // Launched in the view lifecycle scope, so the pending delays and the navigation are
        // cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200L)
            // destination is an index into tabMenuPairs; anything outside 0..3 throws inside this
            // coroutine.
            val menuId = tabMenuPairs[destination].first
            // The extra 100 ms wait is added only when the tab actually changes; if the tab is
            // already selected, navigation follows the first delay directly.
            if (binding.bottomNavigation.selectedItemId != menuId) {
                binding.bottomNavigation.selectedItemId = menuId
                delay(100L)
            }
            // With a null uri, as in the two string-extra cases, only the tab switch happens and
            // block is never applied.
            if (uri != null)
                // The controller is read after the waits, so whichever controller the LiveData
                // holds at that moment receives the uri.
                currentNavController.value?.navigateToUri(uri = uri, navOptions = navOptions {
                    block()
                })
        }
    }

    private fun setupNavController() {
        val bottomNavSetup = BottomNavSetup()
        // Passes tabMenuPairs as the menu-to-start-destination mapping, the graph ids collapsed
        // into a set, a new empty Intent instead of the activity's intent, and this fragment as
        // the BottomNavCallbacks that implement onDestinationChanged.
        val result = bottomNavSetup.setupBottomNavigation(
            menuIdsToStartDestinationIds = tabMenuPairs,
            graphIds = navGraphIds.map { it.getCount() }.toSet(),
            navigation = binding.bottomNavigation,
            fragmentManager = childFragmentManager,
            navHostId = binding.fragmentContainer.id,
            activityIntent = Intent(),
            bottomNavCallbacks = this@GuestFragment
        )
        // Replaces any previously assigned LiveData, so later navigations use the controllers from
        // this setup.
        currentNavController = result
    }
}
