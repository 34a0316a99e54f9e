/*
 * Routes a selected search entity through onSuggestionSelected. It supplies a callback that saves
 * the entity through the view model, a search-result callback and the injected room-detail id
 * callback. For search results, when showInline is true, SearchFlowArgs are encoded by
 * RouteEncoder and opened with the NavController. When it is false, they are passed to the outer
 * onNavigate handler instead.
 */
package app.booking2

import app.analytics.AnalyticsTracker
import app.model.SearchAutoCompleteEntity
import ir.cyvimex.search.searchflow.SearchFlowArgs
import route.RouteEncoder
import androidx.navigation.NavController

class SearchItemBinder(
    private val analytics: AnalyticsTracker,
    private val viewModel: AutoCompleteViewModel,
    private val onIdSelected: (Long) -> Unit,
    private val onNavigate: (SearchFlowArgs) -> Unit,
    private val navigator: NavController,
    private val showInline: Boolean
) : (SearchAutoCompleteEntity) -> Unit {

    override fun invoke(it: SearchAutoCompleteEntity) {
        val saveRecent: (SearchAutoCompleteEntity) -> Unit = { searchItem ->
            viewModel.saveSelectedSearchItem(searchItem)
        }
        // The branch is decided by the constructor flag, so one binder instance never mixes inline
        // route navigation with the outer handler.
        val navigate: (SearchFlowArgs) -> Unit = { flowArgs ->
            if (showInline) {
                val encodedRoute = RouteEncoder.encode(flowArgs)
                // Navigates to the encoded route with default options
                navigator.navigate(encodedRoute)
            } else {
                onNavigate(flowArgs)
            }
        }
        // onSuggestionSelected decides by the entity's kind which of these callbacks run.
        onSuggestionSelected(
            item = it,
            tracker = analytics,
            onSelected = saveRecent,
            navigateToSearchResult = navigate,
            navigateToRoomDetail = onIdSelected
        )
    }
}
