package app.search.ui

/** The city filter sheet's clear: the search shows its rooms again without a city filter. */
class SearchApplyHandler(private val events: SearchRoomsViewModel) : () -> Unit {
    override fun invoke() {
        events.onEvent(SearchEvent.CloseFilters)
    }
}
