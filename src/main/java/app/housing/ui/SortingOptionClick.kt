/*
 * Works as a plain no-argument click callback that applies one fixed sorting to the current filter
 * and then notifies onSorted.
 */
package app.housing.ui

import search.result.SearchResultViewModel

class SortingOptionClick(
    private val viewModel: SearchResultViewModel,
    private val newSorting: ResultFilterState.Sorting,
    private val onSorted: () -> Unit
) : () -> Unit {
    /**
     * The filter is copied at click time, so every field except sorting keeps its latest value.
     */
    override fun invoke() {
        val newFilter = viewModel.filterState.value.copy(
            sorting = newSorting
        )
        viewModel.submitNewFilter(newFilter)
        onSorted()
    }
}
