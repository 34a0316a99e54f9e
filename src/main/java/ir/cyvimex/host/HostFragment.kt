/*
 * Hosts the host-side bottom-navigation screen, where each tab owns its own navigation graph, and
 * routes incoming intents to the matching tab. onCreate builds the view model and helpers from the
 * app component. The view setup then wires the navigation controller and starts two observers: one
 * that turns consumed intent events into tab switches and deep links, and one that picks a default
 * tab from view-model state. navigateToTab is the single path both observers use: it selects the
 * menu item, then navigates the current tab's controller to a URI. The callbacks from
 * BottomNavSetup show or hide the bar on every destination change.
 */
package ir.cyvimex.host

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import timber.log.Timber
import app.ui.BaseFragment
import app.viewbinding.viewBinding
import app.deeplink.Direction
import app.deeplink.ConversationDirection
import app.deeplink.HostingDetailDirection
import app.deeplink.RoomDetailDirection
import app.deeplink.WalletDeepLink
import app.intent.IntentResultHolder
import app.roomlist.collectLatestLifecycleFlow
import app.di.factory.FactoryProviders
import search.result.FactoryDeps
import app.di.factory.FactoryProviders.ProviderA
import app.di.factory.FactoryProviders.ProviderB
import app.di.factory.FactoryProviders.ProviderC
import app.core.appComponent as getAppComponent
import app.network.UserInfoProvider
import app.model.UserType
import app.shared2.CountProvider
import bottomnav.fragment.BottomNavCallbacks
import bottomnav.fragment.BottomNavSetup
import comments.navigation.NavigateWithExclusivePopUp
import comments.navigation.NavigateWithInclusivePopUp
import comments.navigation.NavigateWithPopUpTarget
import comments.navigation.NavigateWithNestedPopUp
import comments.navigation.NavigateWithFinalPopUp
import comments.navigation.EmptyNavOptions
import navigation2.DeepLinkMapper
import navigation2.SourceScreen
import navigation2.navigateToUri
import navigation2.replaceUrlArg as replaceDeepLinkArg
import ir.cyvimex.app.R
import ir.cyvimex.room_list_v2.RoomListV2ViewModel
import ir.cyvimex.room_list_v2.RoomListSingletons as BookingBottomAppBarContent
import ir.cyvimex.app.databinding.HostFragmentBinding

class HostFragment : BaseFragment(R.layout.host_fragment),
    BottomNavCallbacks {
    private val binding by viewBinding(HostFragmentBinding::bind)
    lateinit var viewModelFactory: RoomListV2ViewModel.Factory
    lateinit var viewModel: RoomListV2ViewModel
    lateinit var userInfoProvider: UserInfoProvider
    private lateinit var currentNavController: LiveData<NavController>
    private lateinit var outlinkHandler: DeepLinkMapper
    private lateinit var navGraphIds: Iterable<CountProvider>
    /**
     * Pairs of bottom-menu item id and nav graph id. navigateToTab indexes this list by position:
     * 0 room list, 1 room registration, 2 conversation, 3 account, 4 wallet.
     */
    private val tabDestinationIds: List<Pair<Int, Int>> = listOf(
        Pair(R.id.roomListFragment2, R.id.room_list_nav_graph),
        Pair(R.id.bradaDorActivity, R.id.room_registration_nav_graph),
        Pair(R.id.conversationListFragmentEntryPoint, R.id.conversation_nav_graph),
        Pair(R.id.accountFragment, R.id.account_nav_graph),
        Pair(R.id.walletFragmentEntryPoint, R.id.wallet_nav_graph)
    )

    /**
     * Lazy because navGraphIds is only assigned in onCreate, so the first read must come after it,
     * as in setupNavController. Duplicate values from getCount collapse in the set.
     */
    private val bottomNavIds by lazy { navGraphIds.map { it.getCount() }.toSet() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every dependency below comes from the one app component, so all of them share its scope.
        val appComponent = getAppComponent(requireContext())
        val providerA = ProviderA(appComponent)
        val providerB = ProviderB(appComponent)
        val providerC = ProviderC(appComponent)
        val factoryDeps = FactoryDeps(providerA, providerB, providerC)
        viewModelFactory = InstanceFactory.create(BookingBottomAppBarContent(factoryDeps)).get()
        userInfoProvider = Preconditions.checkNotNullFromComponent(appComponent.getNavigator())
        outlinkHandler = appComponent.getCoroutineScope()
        navGraphIds = FactoryProviders.createNavGraphIds()
        // The factory ignores modelClass and always calls create(null), which is why the cast is
        // unchecked. The ViewModelProvider scopes the instance to this fragment, so it survives
        // configuration changes.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(null) as T
        })[RoomListV2ViewModel::class]
    }

    override fun onStart() {
        super.onStart()
        // Passing null removes any insets listener on the bottom navigation, so the view falls
        // back to its default insets handling each time the fragment starts.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so onViewStateRestored can put the bar back in the same shown or hidden state.
        outState.putBoolean(
            "bottomSheetVisible",
            binding.bottomNavigation.isVisible
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab 1 (room registration) is preselected before the controller is built. The default-tab
        // observer may later move away from it.
        binding.bottomNavigation.selectedItemId = tabDestinationIds[1].first
            // On a fresh start the controller is wired here. When state is restored, the
            // controller is rebuilt in onViewStateRestored instead. The observers are wired on every view.
            if (savedInstanceState == null) setupNavController()
                // Events are consumed here. The default-tab observer checks this consumed flag, so
                // a handled intent stops it from overriding the tab. Only users whose role is Host
                // act on events.
                IntentResultHolder.intentResultsAlias.observe(viewLifecycleOwner) { event ->
                    event?.consume()?.let { intent ->
                        if (userInfoProvider.getRole() == UserType.Host) {
                            val data = intent.data
                            val dataString = data?.toString().orEmpty()
                            // The extras map is built only when a Timber tree is planted, so no
                            // work is done for a log that would be dropped.
                            if (Timber.treeCount > 0) {
                                Timber.d(
                                    "process intent: extras=${
                                        intent.extras?.let { extras ->
                                            extras.keySet().associateWith {
                                                extras.get(
                                                    it
                                                )
                                            }
                                        }
                                    } data=$data"
                                )
                            }
                            when {
                                dataString.contains("room_registration") -> {
                                    if (dataString.contains("dashboard").not()) {
                                        val id = roomRegistrationRegex.find(dataString)
                                            ?.groupValues
                                            ?.getOrNull(1)
                                            ?.toLongOrNull()
                                        if (id == null) {
                                            navigateToTab(1)
                                        } else {
                                            val sourceScreen = SourceScreen.HostDeepLink
                                            val deepLink =
                                                requireContext().getString(R.string.room_registration_deep_link)
                                            // Room registration arguments, parceled and passed Base64-encoded as "extraData"
                                            val parcel = Parcel.obtain()
                                            parcel.writeLong(id)
                                            parcel.writeInt(0)
                                            parcel.writeSerializable(null)
                                            parcel.writeSerializable(null)
                                            parcel.writeString(null)
                                            parcel.writeString(null)
                                            parcel.writeString(null)
                                            parcel.writeString(null)
                                            parcel.writeString(null)
                                            parcel.writeSerializable(sourceScreen)
                                            val bytes = parcel.marshall()
                                            parcel.recycle()
                                            // URL_SAFE with NO_WRAP keeps the Base64 free of '+',
                                            // '/' and line breaks, so it can be placed into the
                                            // deep-link URI as the "extraData" argument.
                                            val extraData =
                                                Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                                            val uri = Uri.parse(
                                                replaceDeepLinkArg(deepLink, "extraData", extraData)
                                            )
                                            // NavigateWithFinalPopUp supplies the pop-up options
                                            // for this navigation within tab 1's controller.
                                            navigateToTab(
                                                1,
                                                uri,
                                                NavigateWithFinalPopUp
                                            )
                                        }
                                    } else {
                                        navigateToTab(0)
                                    }
                                }
                                else -> {
                                    if (dataString.contains("newProfile/host/room")) {
                                        // Example: a URI whose path is /newProfile/host/room/15
                                        // has the segments [newProfile, host, room, 15], so index
                                        // 3 gives room id 15. If there are fewer than four
                                        // segments, or the fourth is not a number, control falls
                                        // through to direction mapping below.
                                        data?.pathSegments?.let { pathSegments ->
                                            if (pathSegments.size >= 4) {
                                                val roomId = pathSegments[3].toLongOrNull()
                                                if (roomId != null) {
                                                    val deepLink =
                                                        requireContext().getString(R.string.room_registration_room_arg_deep_link)
                                                    val parcel = Parcel.obtain()
                                                    // Parcel layout for the room-argument deep link: an
                                                    // int, the room id, then another int. The reader
                                                    // must use the same order.
                                                    parcel.writeInt(1)
                                                    parcel.writeLong(roomId)
                                                    parcel.writeInt(0)
                                                    val bytes = parcel.marshall()
                                                    parcel.recycle()
                                                    val extraData =
                                                        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                                                    navigateToTab(
                                                        1,
                                                        Uri.parse(
                                                            replaceDeepLinkArg(deepLink, "extraData", extraData)
                                                        )
                                                    )
                                                    // Returns from the observer lambda only, which skips
                                                    // the direction mapping for this event.
                                                    return@observe
                                                }
                                            }
                                        }
                                    }
                                    // A Direction parcelable under the "direction" extra takes
                                    // priority. Only when it is absent is the intent's data string
                                    // mapped through outlinkHandler. A direction of any other
                                    // type, or null, is ignored.
                                    val direction = intent.extras?.let {
                                        BundleCompat.getParcelable(it, "direction", Direction::class.java)
                                    } ?: outlinkHandler.mapUrlToDirection(intent.dataString)
                                    when (direction) {
                                        is WalletDeepLink -> {
                                            // Wallet links open in tab 4, and the other three
                                            // direction types open in tab 2. Each uses its own
                                            // pop-up option builder.
                                            navigateToTab(
                                                4,
                                                direction.toUri(requireContext()),
                                                NavigateWithExclusivePopUp
                                            )
                                        }
                                        is ConversationDirection -> {
                                            navigateToTab(
                                                2,
                                                direction.toUri(requireContext()),
                                                NavigateWithInclusivePopUp
                                            )
                                        }
                                        is HostingDetailDirection -> {
                                            navigateToTab(
                                                2,
                                                direction.toUri(requireContext()),
                                                NavigateWithPopUpTarget
                                            )
                                        }

                                        is RoomDetailDirection -> {
                                            navigateToTab(
                                                2,
                                                direction.toUri(requireContext()),
                                                NavigateWithNestedPopUp
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
                collectLatestLifecycleFlow(viewModel.state) { state ->
                    // The default tab is chosen once the has-room check has answered (null until
                    // then), only once, and only if no intent event has been consumed, so an
                    // incoming deep link keeps its tab.
                    if (state.hasPerformedInitialTabSelection.not() && state.hasRegisteredRoomBefore != null) {
                        val eventIsConsumed =
                            IntentResultHolder.intentResultsAlias.value?.consumed == true
                        if (eventIsConsumed.not()) {
                            // The flag is written before navigating, so later state emissions see
                            // hasPerformedInitialTabSelection as true and do not select the tab
                            // again.
                            val mutableState = viewModel.mutableState
                            mutableState.value =
                                mutableState.value.copy(hasPerformedInitialTabSelection = true)
                            // false means no room has been registered yet, so the user lands on
                            // registration (tab 1). true goes to tab 2.
                            if (state.hasRegisteredRoomBefore == false) {
                                navigateToTab(1)
                            } else {
                                navigateToTab(2)
                            }
                        }
                    }
                }
        }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a restore, the controller is built here rather than in onViewCreated. The bar
        // defaults to visible when the key was never saved.
        if (savedInstanceState != null) {
            setupNavController()
            binding.bottomNavigation.isVisible = savedInstanceState.getBoolean(
                "bottomSheetVisible",
                true
            )
        }
    }

    /**
     * Called through BottomNavCallbacks by the helper wired in setupNavController.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The bottom navigation is shown only on a tab's start destination
        binding.bottomNavigation.isVisible =
            (destination.id == controller.graph.startDestinationId
                    || (destination.parent?.id == controller.graph.startDestinationId && destination.id == destination.parent?.startDestinationId))
    }

    /**
     * position must be 0 to 4, because it indexes tabDestinationIds directly and any other value
     * throws. Without a uri, the call only switches tabs.
     */
    fun navigateToTab(
        position: Int,
        uri: Uri? = null,
        navOptionsBuilder: NavOptionsBuilder.() -> Unit = EmptyNavOptions
    ) {
        val selectedDestId = tabDestinationIds[position].first
        // Assigning only on change leaves an already-selected tab untouched.
        if (binding.bottomNavigation.selectedItemId != selectedDestId) {
            binding.bottomNavigation.selectedItemId = selectedDestId
        }
        if (uri != null) {
            // Navigation goes to whichever tab controller is current after the selection above. If
            // the LiveData holds no controller yet, the URI is dropped. currentNavController must
            // already be set by setupNavController, which runs in onViewCreated or
            // onViewStateRestored before the observers deliver.
            currentNavController.value?.navigateToUri(
                uri,
                navOptions { navOptionsBuilder() }
            )
        }
    }

    private fun setupNavController() {
        val helper = BottomNavSetup()
        // The returned LiveData tracks the controller of the selected tab. Passing this as
        // bottomNavCallbacks is what routes destination changes to onDestinationChanged.
        currentNavController = helper.setupBottomNavigation(
            menuIdsToStartDestinationIds = tabDestinationIds,
            graphIds = bottomNavIds,
            navigation = binding.bottomNavigation,
            fragmentManager = childFragmentManager,
            navHostId = binding.fragmentContainer.id,
            activityIntent = Intent(),
            bottomNavCallbacks = this
        )
    }

    companion object {
        /**
         * Only digits right after the "room_registration/" prefix are captured as group 1. find
         * matches the pattern anywhere in the data string.
         */
        private val roomRegistrationRegex = Regex(
            "cyvimex://room_registration/(\\d+)"
        )
    }
}
