package ir.cyvimex.home

import K0.h2_2
import analytics.EventTracker
import analytics.TrackTarget
import analytics.TrackingEvent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.URLUtil
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.BaseFragment
import checks.ComponentChecks
import app.common.result.AppOptions
import common.ContentStore
import app.common.result.UrlBuilder
import designsystem.BottomSheetValue
import designsystem.rememberBottomSheetState
import app.deeplink.BookingDirection
import factory.InstanceProvider
import homescreen.HomeViewModelFactoryDelegate
import injection.activityComponent
import kotlinx.coroutines.launch
import layout.ViewSizing
import home.screen.Booking
import module.HomeModule
import navhost.NavControllers
import navigation2.NavigationHelper
import navigation.OutlinkHandler
import navigation2.SourceScreen
import providers.BookingRepositoryProvider
import providers.ExploreRepositoryProvider
import theme.AppTheme
import timber.log.Timber
import user.ApiClient
import app.network.UserInfoProvider
import app.common.IntentHelper
import util.showMessage
import java.util.Locale

class HomeFragment : BaseFragment() {

    companion object {
        fun handleBookingResult(fragment: HomeFragment, result: Booking) {
            if (result.id != null) {
                val navController = NavControllers.from(fragment)
                val uri = BookingDirection(
                    data = BookingDirection.BookingData.WithId(
                        bookingId = result.id!!,
                        sourceScreen = SourceScreen.direct
                    )
                ).toUri(fragment.requireContext())
                NavigationHelper.navigateToUri(navController, uri)
            } else {
                fragment.showMessage(fragment.getString(R.string.error_refresh_page))
            }
        }

        fun openDeepLink(
            fragment: HomeFragment,
            deeplink: String?
        ) {
            if (deeplink.isNullOrBlank()) return
            val deeplinkUri = Uri.parse(deeplink)
            // Registrable domain of the link, keeping a third label for two-part public suffixes.
            val host: String? = with(fragment.appOptions) {
                val uriString = deeplinkUri.toString()
                val withScheme =
                    if (!uriString.startsWith("http://") && !uriString.startsWith("https://")) "http://$uriString"
                    else uriString
                try {
                    val fullHost = Uri.parse(withScheme).host
                    if (fullHost != null) {
                        val parts = fullHost.split('.')
                        if (parts.size >= 2) {
                            val twoPartSuffixes = setOf("co.uk", "com.au", "co.jp", "com.br", "org.uk")
                            val suffix = (if (parts.size >= 3) parts.takeLast(2).joinToString(".") else "")
                                .lowercase(Locale.ROOT)
                            if (suffix in twoPartSuffixes) {
                                if (parts.size >= 3) parts.takeLast(3).joinToString(".") else fullHost
                            } else {
                                parts.takeLast(2).joinToString(".")
                            }
                        } else {
                            fullHost
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            val isAppLink = host != null && "https://www.stays.example/".contains(host)
            if (isAppLink) {
                fragment.openUrl(deeplinkUri.path)
            } else if (URLUtil.isValidUrl(deeplink)) {
                IntentHelper.openUrl(
                    fragment.requireContext(),
                    UrlBuilder(deeplink).apply { webToken = fragment.userInfoProvider.authToken.accessToken }
                        .build().also { Timber.a.a("load: $it") }
                )
            } else fragment.openUrl(deeplink)
        }
    }

    lateinit var viewModelFactory: HomeViewModel.Factory
    lateinit var viewModel: HomeViewModel
    lateinit var tracker: EventTracker
    lateinit var contentStore: ContentStore
    lateinit var apiClient: ApiClient
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var outlinkHandler: OutlinkHandler
    lateinit var appOptions: AppOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = activityComponent(requireContext())
        viewModelFactory = InstanceProvider.of(
            HomeViewModelFactoryImpl(
                HomeViewModelFactoryDelegate(
                    ExploreRepositoryProvider(appComponent),
                    BookingRepositoryProvider(appComponent)
                )
            )
        ).get()
        HomeModule()
        tracker = ComponentChecks.checkProvided(appComponent.eventTracker)
        contentStore = ComponentChecks.checkProvided(appComponent.contentStore)
        apiClient = ComponentChecks.checkProvided(appComponent.apiClient)
        userInfoProvider = ComponentChecks.checkProvided(appComponent.userInfoProvider)
        outlinkHandler = appComponent.outlinkHandler
        appOptions = ComponentChecks.checkProvided(appComponent.appOptions)
        tracker.track(TrackingEvent.HomeEvent, emptyMap(), TrackTarget.All)
        viewModel = ViewModelProvider(
            this,
            factory = viewModelFactory
        )[HomeViewModel::class]
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context)
            .also { ViewSizing.setSize(MATCH_PARENT, MATCH_PARENT, it) }
    }

    override fun onPause() {
        super.onPause()
        viewModel.hideLoading()
    }

    override fun onResume() {
        super.onResume()
        if (userInfoProvider.hasAccessToken()) {
            viewModel.viewModelScope.launch { viewModel.fetch() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            setViewCompositionStrategy(h2_2.a_2)
            setContent {
                val sheetState = rememberBottomSheetState(BottomSheetValue.Collapsed(), true)
                val drawerState = rememberBottomSheetState(BottomSheetValue.Collapsed(), true)
                val scope = rememberCoroutineScope()
                AppTheme {
                    HomeScreen(
                        fragment = this@HomeFragment,
                        sheetState = sheetState,
                        drawerState = drawerState,
                        scope = scope
                    )
                }
            }
        }
    }

    fun retryFetchExplore() {
        viewModel.fetchExplore()
    }

    fun openUrl(url: String?) {
        val direction = outlinkHandler.mapUrlToDirection(url)
        if (direction != null) {
            NavigationHelper.navigateToUri(NavControllers.from(this), direction.toUri(requireContext()))
        }
    }

}
