/*
 * Passes true to the fragment's searchState.toggleShowMap.
 */
package ir.cyvimex.search.result

class ShowFiltersAction(
    private val fragment: SearchResultFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.searchState.toggleShowMap(true)
    }
}
