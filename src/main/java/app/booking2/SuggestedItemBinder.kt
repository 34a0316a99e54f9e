/*
 * Sends a chosen suggested entity to onSuggestionSelected together with a save callback backed by
 * the view model, a search-result callback and an id callback. The search-result callback encodes
 * the flow arguments into a route for the NavController when showInline is true, and otherwise
 * calls onNavigate.
 */
package app.booking2

import app.analytics.AnalyticsTracker
import app.model.SearchAutoCompleteEntity
import ir.cyvimex.search.searchflow.SearchFlowArgs
import route.RouteEncoder
import androidx.navigation.NavController

/**
 * Unlike the sibling binders, onNavigate comes before onIdSelected here, so positional callers
 * must pass them in this order.
 */
class SuggestedItemBinder(
    private val analytics: AnalyticsTracker,
    private val viewModel: AutoCompleteViewModel,
    private val onNavigate: (SearchFlowArgs) -> Unit,
    private val onIdSelected: (Long) -> Unit,
    private val navigator: NavController,
    private val showInline: Boolean
) : (SearchAutoCompleteEntity) -> Unit {
    override fun invoke(item: SearchAutoCompleteEntity) {
        val saveRecent: (SearchAutoCompleteEntity) -> Unit = { searchItem ->
            viewModel.saveSelectedSearchItem(searchItem)
        }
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
            item = item,
            tracker = analytics,
            onSelected = saveRecent,
            navigateToSearchResult = navigate,
            navigateToRoomDetail = { id -> onIdSelected(id) }
        )
    }
}
