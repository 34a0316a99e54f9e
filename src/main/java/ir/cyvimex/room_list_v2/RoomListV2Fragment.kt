/*
 * Shows the room list as a Compose screen inside a fragment and routes its actions. onCreate pulls
 * collaborators from the app component and builds a RoomListV2ViewModel keyed to the navigation
 * tab argument. Every onStart refetches the list for the selected tab, and a saved-state flag from
 * another screen can force a reload of "All". The view is an empty ComposeView filled in
 * onViewCreated, where the screen renders the view model's state flow. Adding a room takes one of
 * three routes chosen by the state's registration type: a plain deep link, a deep link carrying
 * Base64 parcel data, or a web URL with the user's token.
 */
package ir.cyvimex.room_list_v2

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui2.TitledTopBar as AppTopBar
import app.ui.BaseFragment
import dagger.internal.Preconditions as ComponentChecks
import app.common.result.AppOptions
import app.common.IntentHelper
import app.common.result.UrlBuilder
import components.AddRoomButton
import config.RemoteConfig.RoomRegistrationType
import app.core.appComponent as appComponentOf
import dagger.internal.InstanceFactory as InstanceHolder
import search.result.FactoryDeps
import navigation2.navigateToUri as navigateDeepLink
import app.network.UserInfoProvider
import app.network.UserManager
import app.roomlist.RoomListLifecycleObserver
import ir.cyvimex.app.R
import navigation2.NavigationHelper
import app.roomlist.updateUiKey
import app.di.factory.FactoryProviders.ProviderC as EventTrackerProvider
import app.di.factory.FactoryProviders.ProviderA as RepositoryProvider
import registration.RoomRegistrationLink
import roomlist.RoomListFragmentArgs
import app.di.factory.FactoryProviders.ProviderB as CoroutineScopeProvider
import app.theme.AppTheme
import timber.log.Timber

class RoomListV2Fragment : BaseFragment() {

    /**
     * tabName from these arguments is passed to the view model factory and decides whether the top
     * bar shows a back button.
     */
    private val args by navArgs<RoomListFragmentArgs>()

    /**
     * These lateinit fields are filled in onCreate; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var viewModelFactory: RoomListV2ViewModel.Factory
    lateinit var viewModel: RoomListV2ViewModel

    lateinit var appOptions: AppOptions
    lateinit var sessionManager: UserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponentOf(requireContext())

        val roomListSingletons = RoomListSingletons(
            FactoryDeps(
                RepositoryProvider(appComponent),
                CoroutineScopeProvider(appComponent),
                EventTrackerProvider(appComponent),
            )
        )
        // The holder hands back this same RoomListSingletons instance, which serves as the view
        // model factory.
        val factoryHolder = InstanceHolder.create(roomListSingletons)
        // Each component getter is null-checked before being stored: getNavigator fills
        // userInfoProvider, getAuthStore fills appOptions and getCacheStore fills sessionManager.
        with(appComponent) {
            val localStore = getNavigator()
            ComponentChecks.checkNotNullFromComponent(localStore)
            userInfoProvider = localStore
            viewModelFactory = factoryHolder.get()
            val authStore = getAuthStore()
            ComponentChecks.checkNotNullFromComponent(authStore)
            appOptions = authStore
            val eventTracker = getCacheStore()
            ComponentChecks.checkNotNullFromComponent(eventTracker)
            sessionManager = eventTracker
        }
        // The requested class is ignored and the view model is always built from args.tabName;
        // ViewModelProvider calls create only when the store holds no instance yet, so a retained
        // view model keeps its original tab.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(args.tabName) as T
            }
        }
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[RoomListV2ViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No content is set here; the composition is attached in onViewCreated once the view
        // lifecycle exists.
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // With no selected tab, for example when topTabs is empty, the fetch falls back to the
        // "All" section.
        val selectedtab = viewModel.state.value.topTabs.firstOrNull { it.isSelected }
        viewModel.fetchRoomList(0, selectedtab?.sectionType ?: "All")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to the view lifecycle, so each recreated view registers its own.
        viewLifecycleOwner.lifecycle.addObserver(RoomListLifecycleObserver(this))
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("update_ui_key")
            ?.observe(viewLifecycleOwner, Observer {
                // Only a true flag triggers a reload, and it always loads "All" regardless of the
                // selected tab; false values are ignored.
                if (it) {
                    // Reload your data here
                    viewModel.fetchRoomList(0, "All")
                    updateUiKey(false)
                }
            })

        (view as ComposeView).apply {
            // The composition is disposed with the fragment's view lifecycle rather than the
            // fragment's, matching the view's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Each new emission of the view model's state recomposes the screen.
                    val state by viewModel.state.collectAsState()
                    RoomListV2Screen(
                        fragment = this@RoomListV2Fragment,
                        state = state,
                        topBar = {
                            AppTopBar(
                                title = {
                                    // A back button is shown only when the list was opened for a specific tab
                                    if (!args.tabName.isNullOrBlank()) {
                                        IconButton(onClick = { findNavController().navigateUp() }) {
                                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                                        }
                                    }
                                    Text(text = stringResource(2131887341))
                                },
                                actions = {
                                    if (state.showAddRoomButton) {
                                        // The top bar button and the screen's own add action both
                                        // go through navigateByEvent, so the registration route is
                                        // chosen in one place.
                                        AddRoomButton(onClick = { navigateByEvent() })
                                    }
                                },
                            )
                        },
                        onAddRoomClick = { navigateByEvent() },
                        onLoginClick = { NavigationHelper.navigateToCustomerOnboarding(this@RoomListV2Fragment) },
                    )
                }
            }
        }
    }

    fun navigateByEvent() {
        // The route depends on the registration type currently held in the view model's state.
        when (viewModel.state.value.roomRegistrationType) {
            RoomRegistrationType.OldBradaDor -> {
                val navController = findNavController()
                RoomRegistrationLink.Builder()
                val link = requireContext().getString(2131886740)
                navController.navigateDeepLink(Uri.parse(link))
            }

            RoomRegistrationType.NewBradaDor -> {
                val navController = findNavController()
                val link = requireContext().getString(2131886729)
                // Registration arguments are passed to the deep link as a Base64-encoded parcel
                val parcel = Parcel.obtain()
                parcel.writeInt(0)
                parcel.writeInt(0)
                val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
                // The parcel is recycled only after marshall has copied its bytes, and it must not
                // be touched afterwards.
                parcel.recycle()
                navController.navigateDeepLink(
                    Uri.parse(link).buildUpon().appendQueryParameter("extraData", extraData).build()
                )
            }

            RoomRegistrationType.NewBradaDorOnWebView -> {
                val context = requireContext()
                // The base URL is fixed; appOptions is not used in building it.
                val urlBuilder = appOptions.let { UrlBuilder("https://www.rooms.example/") }
                urlBuilder.path = "/newProfile/host/room/"
                urlBuilder.webToken = userInfoProvider.getAuthToken().token
                val url = urlBuilder.build()
                // Only the path is logged, never the token set on the builder.
                Timber.d("load: ${urlBuilder.path}")
                IntentHelper.openUrl(context, url)
            }

            // With no registration type in state yet, tapping add does nothing.
            null -> {}
        }
    }

}
