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
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.booking2.AutoCompleteViewModel
import dateselector.DateSelectorViewModel
import app.deeplink.SearchArg
import di.componentApp
import ir.cyvimex.search.R
import javax.inject.Inject
import navigation2.NavArgParser
import navigation2.NavigationHelper
import app.common.result.AppOptions
import searchresult.SearchResultViewModel
import theme.AppTheme
import app.ui.BaseFragment

class SearchFlowFragment : BaseFragment() {
    @Inject
    lateinit var preferencesStore: AppOptions

    @Inject
    lateinit var autoCompleteViewModelFactory: AutoCompleteViewModel.Factory

    @Inject
    lateinit var searchResultViewModelFactory: SearchResultViewModel.Factory

    @Inject
    lateinit var dateSelectorViewModelFactory: DateSelectorViewModel.Factory

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Missing arguments raise IllegalStateException naming this fragment instead of parsing an
     * empty bundle.
     */
    val viewModel: SearchArg by NavArgParser(SearchArg::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are already set when anything
        // that super triggers reads them.
        DaggerSearchFlowFragmentComponent
            .factory()
            .create(requireContext().componentApp)
            .inject(this)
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
        // The composition is disposed with the fragment's view, not the fragment, so it does not
        // outlive a view destroyed on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            // Remembered inside the composition, so a new view starts again at "autoComplete".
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
            composable("autoComplete") {
                SearchFlowComposable(this@SearchFlowFragment, navController).run {
                    invoke(it)
                }
            }
        }
    }

    fun navigateToSearchResult(args: SearchFlowArgs) {
        val arg = args.toSearchResultArg()
        val navController = findNavController()
        val deepLink = requireContext().getString(R.string.deep_link_search)
        // The search request travels as a base64-encoded parcel in the deep link's extra data.
        val parcel = Parcel.obtain()
        // Flags 0: the parcel is written for marshalling, not as a return value.
        arg.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        // marshall has already copied the bytes, so the parcel can go back to the pool here.
        parcel.recycle()
        // NO_WRAP keeps out line breaks and URL_SAFE swaps '+' and '/' for '-' and '_', so the
        // value survives as a query parameter.
        val extraData = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
        NavigationHelper.navigateToUri(
            navController,
            Uri.parse(NavigationHelper.appendQueryParameter(deepLink, "extraData", extraData)),
            NavigationHelper.buildNavOptions {
                // Navigating again while this destination is on top reuses it instead of stacking
                // a copy.
                launchSingleTop = true
            },
        )
    }
}
