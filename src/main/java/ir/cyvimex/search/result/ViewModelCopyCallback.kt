/*
 * Clears the refinements of the current filter and submits the result. Counts, prices and flags
 * become null, and the id, tag and rule lists become empty, while any other fields of the copy
 * keep their values.
 */
package ir.cyvimex.search.result

import search.result.SearchResultViewModel

class ViewModelCopyCallback(
    private val viewModel: SearchResultViewModel
) : () -> Unit {
    override fun invoke() {
        val defaultFilter = viewModel.filterStateView.value
        val new = defaultFilter.copy(
            bedroomCount = null,
            bedCount = null,
            minPrice = null,
            maxPrice = null,
            isPrime = null,
            isInstant = null,
            isNightly = null,
            houseTypeIds = emptyList(),
            amenityIds = emptyList(),
            tags = emptyList(),
            ruleIds = emptyList(),
        )
        viewModel.submitNewFilter(new)
    }

}
