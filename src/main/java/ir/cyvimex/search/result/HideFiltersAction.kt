/*
 * Passes false to the fragment's searchState.toggleShowMap.
 */
package ir.cyvimex.search.result

class HideFiltersAction(
    private val fragment: SearchResultFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.searchState.toggleShowMap(false)
    }
}
