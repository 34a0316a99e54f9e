/*
 * Hosts the Compose home screen and owns the navigation that the screen's callbacks call into.
 * onCreate builds its dependencies and the HomeViewModel before calling super.onCreate.
 * onCreateView returns an empty full-size ComposeView, which onViewCreated fills with HomeScreen.
 * On resume the view model fetches when an access token exists, and on pause it hides loading. The
 * companion functions take the fragment as a parameter so the action classes can call them.
 * openDeepLink chooses between in-app routing through openUrl and opening an external URL.
 */
package ir.cyvimex.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.URLUtil
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.analytics.ScreenEvent
import app.booking.ui2.HomeViewModelFactory
import app.ui.BaseFragment
import app.common.result.AppOptions
import app.common.result.UrlBuilder
import app.common.ToastUtils.showMessage
import app.core.appComponent
import app.deeplink.BookingDirection
import app.theme.AppTheme
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import dagger.internal.Provider
import kotlinx.coroutines.launch
import home.screen.Booking
import navigation2.DeepLinkMapper
import navigation2.SourceScreen
import navigation2.navigateToUri
import timber.log.Timber
import app.network.UserInfoProvider
import app.common.IntentHelper
import java.util.Locale
import ir.cyvimex.app.R

class HomeFragment : BaseFragment() {

    companion object {
        /**
         * Builds a BookingDirection URI from the booking id with SourceScreen.direct and navigates
         * to it. A booking with a null id only shows the refresh-page error message.
         */
        fun handleBookingResult(fragment: HomeFragment, result: Booking) {
            if (result.id != null) {
                val navController = fragment.findNavController()
                val uri = BookingDirection(
                    arg = BookingDirection.BookingData.WithId(
                        bookingId = result.id!!,
                        sourceScreen = SourceScreen.direct
                    )
                ).toUri(fragment.requireContext())
                navController.navigateToUri(uri)
            } else {
                fragment.showMessage(fragment.getString(R.string.error_refresh_page))
            }
        }

        /**
         * Null or blank links are ignored. Otherwise the link's host is reduced to a domain. If
         * that domain occurs in the fixed site URL, the link's path goes to openUrl. Failing that,
         * a valid URL passes through UrlBuilder and is opened by IntentHelper, and anything else
         * goes to openUrl unchanged.
         */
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
                            // Example: for a.b.co.uk the labels are [a, b, co, uk], the suffix
                            // co.uk is in the set, and the result is b.co.uk. For m.stays.example
                            // the suffix stays.example is not in the set, so the last two labels,
                            // stays.example, are kept. A two-label host gives an empty suffix and
                            // is kept whole.
                            val suffix = (if (parts.size >= 3) parts.takeLast(2).joinToString(".") else "")
                                .lowercase(Locale.ROOT)
                            if (suffix in twoPartSuffixes) {
                                if (parts.size >= 3) parts.takeLast(3).joinToString(".") else fullHost
                            } else {
                                parts.takeLast(2).joinToString(".")
                            }
                        } else {
                            // A single-label host such as localhost is kept as it is.
                            fullHost
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // If parsing throws, the host is null, and the link falls through to the URL
                    // or openUrl branches.
                    null
                }
            }
            // This is a substring test. stays.example counts as an app link because it appears
            // inside the fixed URL string.
            val isAppLink = host != null && "https://www.stays.example/".contains(host)
            if (isAppLink) {
                // Only the path is handed on, so the link's query and fragment are dropped before
                // mapping.
                fragment.openUrl(deeplinkUri.path)
            } else if (URLUtil.isValidUrl(deeplink)) {
                IntentHelper.openUrl(
                    fragment.requireContext(),
                    UrlBuilder(deeplink)
                        .build().also { Timber.d("load: $it") }
                )
            } else fragment.openUrl(deeplink)
        }
    }

    /**
     * These fields are all assigned in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: HomeViewModel.HomeViewModelFactory
    lateinit var viewModel: HomeViewModel
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var outlinkHandler: DeepLinkMapper
    lateinit var appOptions: AppOptions
    lateinit var sessionManager: app.network.UserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = appComponent(requireContext())
        // The inner factory gets Providers that fetch the repository and navigator only on demand.
        // HomeFactory's get result is cast to the fragment's factory type; if the type differs,
        // this line throws ClassCastException.
        viewModelFactory = HomeFactory(
            HomeViewModelFactory(
                Provider { appComponent.getRepository() },
                Provider { appComponent.getNavigator() }
            )
        ).get() as HomeViewModel.HomeViewModelFactory
        userInfoProvider = appComponent.getNavigator()
        outlinkHandler = appComponent.getCoroutineScope()
        appOptions = appComponent.getAuthStore()
        sessionManager = appComponent.getCacheStore()
        // The screen event is tracked on every creation of the fragment, including re-creation.
        AnalyticsTracker.trackEvent(ScreenEvent.HomeEvent, emptyMap())
        // Because the ViewModelProvider is scoped to this fragment, an existing HomeViewModel is
        // returned and the factory is not used again.
        viewModel = ViewModelProvider(
            this,
            factory = viewModelFactory
        )[HomeViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context)
            .also { it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
    }

    override fun onPause() {
        super.onPause()
        viewModel.hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // Users without an access token get no fetch. The fetch is launched in the view model's
        // scope, not the view's.
        if (userInfoProvider.hasAccessToken()) {
            viewModel.viewModelScope.launch { viewModel.fetch() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // Disposing with the view tree lifecycle means a recreated fragment view rebuilds the
            // UI while the view model is kept.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The two swipeable states are independent and both start collapsed. HomeScreen
                // receives sheetState as actions and drawerState as bottomSheetActions.
                val sheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
                val drawerState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
                val scope = rememberCoroutineScope()
                AppTheme {
                    HomeScreen(
                        homeFragment = this@HomeFragment,
                        actions = sheetState,
                        bottomSheetActions = drawerState,
                        scope = scope
                    )
                }
            }
        }
    }

    /**
     * Called by the error view's retry button in HomeContentSlot.
     */
    fun retryFetchExplore() {
        viewModel.fetchHomeItems()
    }

    fun handleBookingResult(result: Booking) = handleBookingResult(this, result)

    fun openDeepLink(deeplink: String?) = openDeepLink(this, deeplink)

    fun openUrl(url: String?) {
        // If the mapper returns no direction for the URL, no navigation happens.
        val direction = outlinkHandler.mapUrlToDirection(url)
        if (direction != null) {
            findNavController().navigateToUri(direction.toUri(requireContext()))
        }
    }

}
