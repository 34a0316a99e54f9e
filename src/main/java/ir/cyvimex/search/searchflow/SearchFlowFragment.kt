/*
 * A fragment that hosts the search flow in Compose and leaves it for the search results screen.
 * onCreate fills the dependency fields from the app component, onCreateView returns an empty
 * ComposeView, and onViewCreated sets its content to a nested NavHost whose single destination is
 * the autocomplete screen. That screen's callbacks come back here: navigateToSearchResult encodes
 * the chosen search into a deep link and navigates with the fragment's own nav controller, which
 * is separate from the nested Compose one.
 */
package ir.cyvimex.search.searchflow

import app.analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import app.booking2.BookingRepositoryProvider
import app.booking2.AutoCompleteViewModel
import app.core.appComponent
import app.deeplink.SearchArg
import app.di.provider2.SwitchingProvider
import app.di.provider2.TaskProvider
import app.mapper.IndexedDataFactory
import app.mapper.IndexedServiceFactory
import app.searchflow.ui.DatePickerViewModel
import app.state.DefaultStateProvider
import app.state.PersonPickerViewModel
import ir.cyvimex.app.R
import navigation2.NavArgParser
import navigation2.buildNavOptions
import navigation2.navigateToUri
import app.common.result.AppOptions
import app.theme.AppTheme
import app.ui.BaseFragment

class SearchFlowFragment : BaseFragment() {
    lateinit var preferencesStore: AppOptions

    internal lateinit var autoCompleteViewModelFactory: AutoCompleteViewModel.ViewModelFactory

    internal lateinit var datePickerViewModelFactory: DatePickerViewModel.Factory

    lateinit var personPickerViewModelFactory: PersonPickerViewModel.Factory

    lateinit var tracker: AnalyticsTracker

    /**
     * Parses the fragment arguments into a SearchArg. The supplier throws IllegalStateException
     * when the fragment has no arguments.
     */
    val viewModel: SearchArg by NavArgParser(SearchArg::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are set from the app's component before super.onCreate, so they are already
        // set when anything that super triggers reads them.
        val component = appComponent(requireContext())
        preferencesStore = component.getAuthStore()
        tracker = component.getConfig()
        autoCompleteViewModelFactory =
            BookingRepositoryProvider(IndexedDataFactory(TaskProvider(component), 2)).get()
                as AutoCompleteViewModel.ViewModelFactory
        // The factory lambda calls get each time it runs, so a view model is fetched per use
        // rather than once here.
        val datePickerViewModels = IndexedServiceFactory(SwitchingProvider(component, 0), 1)
        datePickerViewModelFactory =
            DatePickerViewModel.Factory { datePickerViewModels.get() as DatePickerViewModel }
        personPickerViewModelFactory = DefaultStateProvider().get() as PersonPickerViewModel.Factory
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Disposes the composition when the view's lifecycle owner is destroyed, so it follows the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            // rememberNavController keeps this nested controller across recompositions, and it is
            // separate from the fragment's navigation graph.
            val navController = rememberNavController()
            AppTheme {
                SearchFlowScreen(navController)
            }
        }
    }

    @Composable
    private fun SearchFlowScreen(navController: NavHostController) {
        NavHost(
            navController = navController,
            startDestination = "autoComplete",
        ) {
            // The route matches startDestination, so this screen is shown first and is the only
            // one in the graph.
            composable("autoComplete") {
                // run makes the composable the receiver, so its AnimatedContentScope extension
                // invoke can be called with this destination's scope.
                SearchFlowComposable(this@SearchFlowFragment, navController).run {
                    invoke(it)
                }
            }
        }
    }

    fun navigateToSearchResult(args: SearchFlowArgs) {
        val arg = args.toSearchResultArg()
        val navController = findNavController()
        val deepLink = requireContext().getString(R.string.deeplink_search)
        // The search request travels as a base64-encoded parcel in the deep link's extra data.
        val parcel = Parcel.obtain()
        arg.writeToParcel(parcel, 0)
        // marshall copies the bytes out before recycle returns the parcel to the pool, so the
        // parcel must not be touched afterwards.
        val bytes = parcel.marshall()
        parcel.recycle()
        // NO_WRAP keeps the text on one line, and URL_SAFE replaces + and / with - and _, so the
        // value fits in a query parameter.
        val extraData = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
        navController.navigateToUri(
            Uri.parse(deepLink).buildUpon().appendQueryParameter("extraData", extraData).build(),
            buildNavOptions {
                // launchSingleTop avoids stacking a second copy when the target is already on top.
                launchSingleTop = true
            },
        )
    }
}
