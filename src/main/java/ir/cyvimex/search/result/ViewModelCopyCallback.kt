package ir.cyvimex.search.result

import search.result.SearchResultViewModel

class ViewModelCopyCallback(
    private val viewModel: SearchResultViewModel
) : () -> Unit {
    /**
     * The current filter is read only once. Fields not listed below are kept as they are.
     */
    override fun invoke() {
        val defaultFilter = viewModel.filterState.value
        // Nullable criteria become null and list criteria become empty lists, which clears every
        // optional constraint.
        val new = defaultFilter.copy(
            bedRoomCount = null,
            bedCount = null,
            minPrice = null,
            maxPrice = null,
            primeIsAvailable = null,
            instantIsAvailable = null,
            nightlyIsAvailable = null,
            houseTypes = emptyList(),
            amenityGroups = emptyList(),
            tags = emptyList(),
            rules = emptyList(),
        )
        viewModel.submitNewFilter(new)
    }

}
