/*
 * A callback that hands the chosen search arguments to the fragment's search result navigation.
 */
package ir.cyvimex.search.searchflow

class NavigateToSearchResultFunction(
    private val fragment: SearchFlowFragment,
) : (SearchFlowArgs) -> Unit {
    override fun invoke(result: SearchFlowArgs) {
        fragment.navigateToSearchResult(result)
    }
}
