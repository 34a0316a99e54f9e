/*
 * Loads quick filters for landing-page, city or province searches and writes them into the search
 * state. Any other request kind returns without a fetch.
 */
package search.result

import app.common.result.Result
import app.navigation.Screen.PlpScreen

internal suspend fun SearchResultViewModel.fetchQuickFilters(request: PlpScreen.SearchRequest) {
    // Both landing page variants map to the same source tag, Landing.
    val (from, id) = when (request) {
        is PlpScreen.SearchRequest.LandingPage -> "Landing" to request.value
        is PlpScreen.SearchRequest.LandingPageAlt -> "Landing" to request.value
        is PlpScreen.SearchRequest.City -> "City" to request.value
        is PlpScreen.SearchRequest.Province -> "Province" to request.value
        else -> return
    }
    val result = roomRepository.fetchQuickFilters(from, id)
    // A failure is ignored and leaves the previous quickFilters list unchanged.
    if (result is Result.Success) {
        _searchState.value = _searchState.value.copy(quickFilters = result.value)
    }
}
