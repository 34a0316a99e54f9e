package app.search.ui

/** The city filter sheet's apply: the picked provinces and cities go to the search. */
class SearchLocationPickedHandler(private val events: SearchRoomsViewModel) : (List<String>, List<String>) -> Unit {
    override fun invoke(provinces: List<String>, cities: List<String>) {
        events.onEvent(SearchEvent.SetCityFilter(provinces, cities))
    }
}
