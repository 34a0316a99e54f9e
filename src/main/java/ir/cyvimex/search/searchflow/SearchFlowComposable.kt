/*
 * Renders the autocomplete screen as the search flow's navigation destination, taking its
 * settings, factory and tracker from the fragment.
 */
package ir.cyvimex.search.searchflow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.booking2.AutoCompleteScreen
import app.booking2.AutoCompleteViewModel

class SearchFlowComposable(
    private val fragment: SearchFlowFragment,
    private val v2Controller: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // These are the fragment's parsed navigation arguments: isLongFlow sets showInline, and a
        // null query becomes an empty initial query.
        val args = fragment.viewModel
        // Each callback is a new object bound to the fragment: picking a search opens search
        // results, picking a room opens its deep link, and back dismisses the flow.
        AutoCompleteScreen(
            navController = v2Controller,
            showInline = args.isLongFlow,
            viewModel = viewModel<AutoCompleteViewModel>(
                factory = fragment.autoCompleteViewModelFactory,
            ),
            tracker = fragment.tracker,
            initialQuery = fragment.viewModel.query.orEmpty(),
            navigateToSearchResult = NavigateToSearchResultFunction(fragment),
            navigateToRoomDetail = SearchResultDeepLinkAction(fragment),
            onBackButtonClicked = DismissSearchAction(fragment),
        )
    }
}
