/*
 * A zero-argument function that sends SearchEvent.ClearFilters to the view model.
 */
package app.search.ui

private class ClearFiltersCallback(val viewModel: SearchRoomsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SearchEvent.ClearFilters)
    }
}
