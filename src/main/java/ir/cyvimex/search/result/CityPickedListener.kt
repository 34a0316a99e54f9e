/*
 * Turns a picked QuickFilters into a search by selecting it by its enName on the fragment's filter
 * view model, then applying the filters.
 */
package ir.cyvimex.search.result

import app.filters.QuickFilters
import app.handle.ResettableHandle

class CityPickedListener(
    private val fragment: SearchResultFragment,
    private val onDismiss: ResettableHandle?,
) : (QuickFilters) -> Unit {
    override fun invoke(q: QuickFilters) {
        fragment.searchFilterViewModel.selectQuickFilter(q.enName)
        // Selecting before applying makes the pick part of the applied filters, and a null handle
        // skips the reset.
        fragment.searchFilterViewModel.applyFilters()
        onDismiss?.reset()
    }
}
