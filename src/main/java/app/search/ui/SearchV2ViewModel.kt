/*
 * Drives a room search results screen. It turns one search request into screen state, loads page
 * settings, filters, calendar data, quick filters and province lists, and then fetches rooms page
 * by page. All data lives in one SearchState held in a StateFlow, and every change stores a copy
 * of it. One-shot messages such as errors go out through a channel instead.
 * initializeSearchRoomsData fills the state from the request and starts the loads, and loading the
 * search filters ends by calling fetchRooms. Most events from onEvent edit the state and then call
 * fetchRooms, which snapshots the state, builds the filter list from it and merges the returned
 * page into the paged room list.
 */
package app.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.PagedState
import app.common.result.Result
import app.common.result.Result2
import app.common.result.ValueSpec
import app.deeplink.PlpScreen
import app.deeplink.PlpScreen.SearchRequest.SortType
import app.filter.FilterItem
import app.filter.SortOption
import app.filters.FilterSelection
import app.model.PaginationEntity
import app.network.UserInfoProvider
import app.repository2.ListingRepository2
import app.util.date.DateHelper
import app.usecase.GetCalendarDataUseCase
import app.usecase.GetProvinceFiltersUseCase
import app.usecase.GetQuickFiltersUseCase
import app.usecase.GetSearchFiltersUseCase
import app.usecase.GetSearchPageConfigUseCase
import app.usecase.SearchRoomsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Built through the assisted Factory, so the caller supplies the search request while the use
 * cases and repository are injected. roomRepository and userInfoProvider are internal rather than
 * private, so other code in the module can reach them.
 */
class SearchRoomsViewModel @AssistedInject constructor(
    @Assisted private val searchParams: PlpScreen.SearchRequest,
    private val getSearchFiltersUseCase: GetSearchFiltersUseCase,
    private val getCalendarDataUseCase: GetCalendarDataUseCase,
    private val searchRoomsUseCase: SearchRoomsUseCase,
    private val getProvinceFiltersUseCase: GetProvinceFiltersUseCase,
    private val getQuickFiltersUseCase: GetQuickFiltersUseCase,
    private val getSearchPageConfigUseCase: GetSearchPageConfigUseCase,
    internal val roomRepository: ListingRepository2,
    internal val userInfoProvider: UserInfoProvider
) : ViewModel() {

    /**
     * Each update reads the current value and writes back a modified copy in one step with no
     * suspension between the read and the write, so fields set by other coroutines are kept.
     */
    private val _uiState = MutableStateFlow(SearchState())
    val uiState: StateFlow<SearchState> = _uiState

    /**
     * Holds the running room fetch so the next fetch can cancel it, and only the latest request's
     * result reaches the state.
     */
    private var fetchRoomsJob: Job? = null
    /**
     * Holds the favourites collector so that running the initialisation again does not leave a
     * second collector running.
     */
    private var favoritesJob: Job? = null

    // Effects
    internal val _effects = Channel<SearchEffect>()
    /**
     * Channel() has no buffer, so send suspends until the UI collects, and receiveAsFlow hands
     * each effect to a single collector.
     */
    val effects = _effects.receiveAsFlow()

    init {
        // With forceReset true, the request's query params and person count are applied as well.
        initializeSearchRoomsData(forceReset = true)
        // This runs after initializeSearchRoomsData because that call replaces the whole state
        // with a fresh SearchState, which would wipe mapTileSource.
        _uiState.value = _uiState.value.copy(
            mapTileSource = userInfoProvider.userInfo?.mapTilesSource
        )
    }


    /**
     * Dagger generates the implementation, and create is the only way the search request is passed
     * in.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: PlpScreen.SearchRequest): SearchRoomsViewModel
    }


    /**
     * Sets the person count to 0 rather than null, so the next fetchRooms still sends a
     * PersonCount filter holding 0.
     */
    private fun clearRoomFilters() {
        _uiState.value =
            _uiState.value.copy(
                selectedPersonCount = 0,
            )
    }


    /**
     * Starts the calendar load for a one-night window from today to tomorrow. calendarData shows
     * Loading until fetchSearchCalendar stores the result or the error.
     */
    private fun loadSearchData() {
        val checkIn = DateHelper.today().date
        val checkOut = DateHelper.today().plusDay().date

        _uiState.value = _uiState.value.copy(
            calendarData = Result2.Loading()
        )

        viewModelScope.launch { fetchSearchCalendar(checkIn, checkOut) }
    }

    /**
     * Failures are ignored, so quickFilters keeps its previous value, which after
     * initializeSearchRoomsData is the fresh SearchState value.
     */
    private suspend fun loadQuickFilters(type: String, code: String) {
        when (val result = getQuickFiltersUseCase.remoteService.fetchQuickFilters(type, code)) {
            is Result.Success -> {
                _uiState.value = _uiState.value.copy(
                    quickFilters = result.value
                )
            }

            is Result.Failure -> {}
        }
    }

    /**
     * Runs before loadSearchFilters in the same coroutine, so includeAroundLocations from the page
     * config is already in the state when that call starts the first fetchRooms. A missing title
     * becomes an empty string, and on failure both fields are left as they are.
     */
    private suspend fun loadPageConfig(type: String, code: String) {
        when (val result = getSearchPageConfigUseCase.remoteService.fetchPage(type, code)) {
            is Result.Success -> {
                _uiState.value = _uiState.value.copy(
                    pageTitle = result.value.title ?: "",
                    includeAroundLocations = result.value.includeAroundLocations
                )
            }

            is Result.Failure -> {}
        }
    }

    /**
     * A null type is sent as an empty string. On success cities holds the result, and on failure
     * it is left unchanged.
     */
    private suspend fun loadProvinceFilters(type: String?, code: String) {
        when (val result =
            getProvinceFiltersUseCase.remoteService.fetchDetail(type ?: "", code)) {
            is Result.Success -> {
                _uiState.value = _uiState.value.copy(
                    cities = Result2.Ok(result.value)
                )
            }

            is Result.Failure -> {}
        }
    }

    /**
     * Sends the codes and query params written by initializeSearchRoomsData, so it must run after
     * that method has set them.
     */
    private suspend fun loadSearchFilters() {
        _uiState.value = _uiState.value.copy(
            filters = Result2.Loading()
        )
        when (val result = getSearchFiltersUseCase.remoteService.submitForm(
            _uiState.value.boxCode,
            _uiState.value.cityCode,
            _uiState.value.searchExpression,
            _uiState.value.provinceCode,
            _uiState.value.queryParams
        )) {

            is Result.Success -> {
                _uiState.value = _uiState.value.copy(
                    filters = Result2.Ok(result.value)
                )

                // The first room fetch of a load starts here, so it sees the filters just stored.
                fetchRooms()
            }

            is Result.Failure -> {
                _uiState.value = _uiState.value.copy(
                    filters = Result2.Error(result.error)
                )
                // send suspends until the UI takes the error, so fetchRooms below runs only after
                // that. It still runs, so rooms load even though the filters did not.
                _effects.send(SearchEffect.ShowError(result.error))
                fetchRooms()
            }
        }
    }

    private fun setDateRange(dateRange: ValueSpec.Range<Date>?) {
        // Ignored while filters.getOrNull() is null, so no date range is stored and no fetch
        // starts at that point.
        if (_uiState.value.filters.getOrNull() == null) return

        _uiState.value = _uiState.value.copy(
            dateRange = dateRange
        )
        // Refetch rooms when date range changes
        fetchRooms()
    }

    private suspend fun fetchSearchCalendar(
        checkIn: Date,
        checkOut: Date
    ) {
        // Stores the result or the error in calendarData, replacing the Loading value set by
        // loadSearchData.
        when (val result = getCalendarDataUseCase.remoteService.fetchByDateRange(checkIn, checkOut)) {
            is Result.Success -> {
                _uiState.value = _uiState.value.copy(
                    calendarData = Result2.Ok(result.value)
                )
            }

            is Result.Failure -> {
                _uiState.value = _uiState.value.copy(
                    calendarData = Result2.Error(result.error)
                )
            }
        }
    }


    private fun setPersonCount(count: Int) {
        _uiState.value = _uiState.value.copy(
            selectedPersonCount = count
        )
        // Refetch rooms when person count changes
        fetchRooms()
    }

    /**
     * Page 0 starts a new list, while any other value keeps the loaded pages and merges the new
     * results into them. Each call cancels the previous fetch, so a quick run of filter changes
     * leaves only the last request running.
     */
    fun fetchRooms(page: Int = 0) {

        if (page == 0) {
            // Resetting before the launch clears the old rooms at once, and the lambda gives each
            // room's roomId as its key.
            _uiState.value = _uiState.value.copy(
                rooms = PagedState.InitialState { it.roomId }
            )
        }
        fetchRoomsJob?.cancel()
        fetchRoomsJob = viewModelScope.launch {
            // The snapshot is taken once, so the filter list and the request use these values even
            // if the state changes while the request is in flight.
            val state = _uiState.value
            _uiState.value =
                _uiState.value.copy(
                    rooms = _uiState.value.rooms.toLoaded()
                )

            // Items are appended to a copy of the loaded filters in a fixed order: date range,
            // person count, divider, cities, provinces, district, bounds, sort, then quick
            // filters. If getOrNull gives null, the whole list is null and none of these items are
            // sent.
            val filters = state.filters.getOrNull()?.toMutableList()?.apply {
                // Apply date range
                state.dateRange?.let { range ->
                    add(
                        FilterItem.DateRange(
                            range
                        )
                    )
                }
                // A count of 0 is not null, so it is still sent as PersonCount(0).
                state.selectedPersonCount?.let {
                    add(
                        FilterItem.PersonCount(
                            it
                        )
                    )
                }

                // Added only when includeAroundLocations is exactly true, so null and false add
                // nothing.
                if (state.includeAroundLocations == true) add(FilterItem.Divider)

                // Apply city filter
                if (!state.selectedCities.isNullOrEmpty()) {
                    add(
                        FilterItem.City(
                            cities = state.selectedCities
                        )
                    )
                }
                // Cities and provinces go in as separate City items, so selecting both sends two
                // City items.
                if (!state.selectedProvinces.isNullOrEmpty()) {
                    add(
                        FilterItem.City(
                            provinces = state.selectedProvinces
                        )
                    )
                }
                // Apply city district filter
                state.selectedCityDistrict?.let {
                    add(FilterItem.CityDistrict(it.id))
                }
                // Apply bounding location filter
                state.boundingLocation?.let { add(it) }
                // Apply sort type
                add(FilterItem.Sort(state.sortType))

                if (state.selectedQuickFilters.isNotEmpty()) {
                    // Only quick filters whose filterType is a NoSelectionFilter are sent, and an
                    // empty QuickFilter is still added when none match. For example, two
                    // selections of which one is a NoSelectionFilter send a QuickFilter with one
                    // item.
                    val value = state.selectedQuickFilters.filter { it.filterType is FilterSelection.NoSelectionFilter }.map {
                        FilterItem.QuickFilter.QuickFilterItem(
                            type = it.valueType,
                            name = it.enName
                        )
                    }
                    add(
                        FilterItem.QuickFilter(
                            value
                        )
                    )
                }
            }

            // Each request asks for PAGE_SIZE rooms.
            val pagination = PaginationEntity(PAGE_SIZE, page)
            // On success the Triple holds the room page, the total count and the start price.
            when (val result = searchRoomsUseCase.remoteService.submitBooking(
                state.boxCode,
                state.cityCode,
                state.permalink,
                state.provinceCode,
                state.searchExpression,
                filters,
                pagination
            )) {
                is Result.Success -> {
                    // The state update and the Dismissed effect run in a child of the fetch job,
                    // so cancelling that job cancels them too.
                    launch {
                        // A total of 0 shows the empty component. For example, second = 0 sets
                        // showEmptyRoomComponent to true and roomCount to 0.
                        _uiState.value = _uiState.value.copy(
                            rooms = _uiState.value.rooms.mergeData(result.value.first),
                            showEmptyRoomComponent = result.value.second == 0,
                            roomCount = result.value.second,
                            startPrice = result.value.third
                        )
                        _effects.send(SearchEffect.Dismissed)
                    }
                }

                is Result.Failure -> {
                    // Keeps the loaded rooms, records the error on the paged state and then sends
                    // the error, which suspends until the UI receives it.
                    _uiState.value = _uiState.value.copy(
                        rooms = _uiState.value.rooms.withError(result.error)
                    )
                    _effects.send(SearchEffect.ShowError(result.error))
                }
            }
        }
    }
    
    private suspend fun toggleFave(roomId: Long){
        when(roomRepository.cancelOrder(roomId)){
            is Result.Failure -> {}
            is Result.Success ->{}
        }
    }

    /**
     * Rebuilds the state from searchParams and restarts every load. The whole state is replaced
     * first, so all user selections are dropped and only mapTileSource carries over.
     */
    fun initializeSearchRoomsData(forceReset: Boolean) {
        val currentState = _uiState.value
        _uiState.value = SearchState().copy(mapTileSource = currentState.mapTileSource)

        val params = searchParams

        // Landing gives boxCode from a. SearchLanding uses the fixed boxCode "search" with a as
        // searchExpression. CityLanding gives cityCode a and permalink b, and ProvinceLanding
        // gives provinceCode a. Any code not set this way stays null.
        val boxCode = when (params.landing) {
            is PlpScreen.SearchRequest.LandingType.Landing -> params.landing.a
            is PlpScreen.SearchRequest.LandingType.SearchLanding -> "search"
            is PlpScreen.SearchRequest.LandingType.CityLanding -> null
            is PlpScreen.SearchRequest.LandingType.ProvinceLanding -> null
            else -> null
        }
        val cityCode = when (params.landing) {
            is PlpScreen.SearchRequest.LandingType.CityLanding -> params.landing.a
            else -> null
        }
        val permalink = when (params.landing) {
            is PlpScreen.SearchRequest.LandingType.CityLanding -> params.landing.b
            else -> null
        }
        val provinceCode = when (params.landing) {
            is PlpScreen.SearchRequest.LandingType.ProvinceLanding -> params.landing.a
            else -> null
        }

        val searchExpression = when (params.landing) {
            is PlpScreen.SearchRequest.LandingType.SearchLanding -> params.landing.a
            else -> null
        }

        // Map SortType from SearchRequest to SortOption
        val sortOption = params.sortType?.let { sortType ->
            when (sortType) {
                SortType.Suggested -> SortOption.CyvimexSuggestions
                SortType.ImprovementPriority -> SortOption.ImprovementPriority
                SortType.MaxPricePriority -> SortOption.MaxPricePriority
                SortType.MinPricePriority -> SortOption.MinPricePriority
                SortType.MostRecent -> SortOption.MostRecent
                SortType.MostDiscounted -> SortOption.MostDiscounted
                SortType.MostRated -> SortOption.MostRated
            }
        }

        // A missing sort type becomes CyvimexSuggestions and a missing includeAroundLocations
        // becomes false.
        _uiState.value = _uiState.value.copy(
            boxCode = boxCode,
            cityCode = cityCode,
            permalink = permalink,
            provinceCode = provinceCode,
            searchExpression = searchExpression,
            landingType = params.landing,
            includeAroundLocations = params.includeAroundLocations ?: false,
            sortType = sortOption ?: SortOption.CyvimexSuggestions
        )

        // Set date range from search params
        if (params.checkIn != null && params.checkOut != null) {
            // The range is set only when both dates are given, so a single date is ignored.
            _uiState.value = _uiState.value.copy(
                dateRange = ValueSpec.Range(
                    start = params.checkIn,
                    end = params.checkOut
                )
            )
        }

        // Apply query params and person count from search params only when forceReset is set
        if (forceReset) {
            // With forceReset false, the request's queryParams and personCount are not applied
            // again, so they keep the values of the fresh SearchState.
            _uiState.value = _uiState.value.copy(queryParams = params.queryParams)
            if (params.personCount != null) {
                _uiState.value = _uiState.value.copy(selectedPersonCount = params.personCount)
            }
        }

        // Set selected cities from params
        _uiState.value = _uiState.value.copy(selectedCities = params.cities.toList())

        // type and code choose what the config, quick filter and province requests load. Landing
        // and SearchLanding both send "Landing", and any other landing sends two empty strings.
        val (type, code) = when (params.landing) {
            is PlpScreen.SearchRequest.LandingType.Landing -> {
                "Landing" to params.landing.a
            }
            is PlpScreen.SearchRequest.LandingType.SearchLanding -> {
                "Landing" to params.landing.a
            }

            is PlpScreen.SearchRequest.LandingType.CityLanding -> {
                "City" to params.landing.a
            }

            is PlpScreen.SearchRequest.LandingType.ProvinceLanding -> {
                "Province" to params.landing.a
            }

            else -> {
                "" to ""
            }
        }


        // Page config and filters run in order in one coroutine. The calendar, quick filter and
        // province loads run alongside them and alongside each other.
        viewModelScope.launch {
            loadPageConfig(type, code)
            loadSearchFilters()
        }
        viewModelScope.launch { loadSearchData() }
        viewModelScope.launch { loadQuickFilters(type, code) }
        viewModelScope.launch { loadProvinceFilters(type, code) }
        // Cancelling first keeps a single collector across repeated initialisation, and
        // collectLatest copies each new list of favourite ids into the state.
        favoritesJob?.cancel()
        favoritesJob = viewModelScope.launch {
            roomRepository.favoriteRoomIds.collectLatest { favsList ->
                _uiState.value = _uiState.value.copy(favoriteRooms = favsList)

            }
        }
    }

    /**
     * Every event is handled in its own coroutine on viewModelScope. Most events change one part
     * of the state and then call fetchRooms from page 0.
     */
    fun onEvent(event: SearchEvent) {
        viewModelScope.launch {
            when (event) {
                is SearchEvent.ResetSelectedDateRange -> setDateRange(null)

                is SearchEvent.SetSelectedDateRange -> setDateRange(event.selection)

                is SearchEvent.SetPersonCountFilter -> setPersonCount(event.personCount)
                is SearchEvent.SetQuickFilter -> {
                    // Toggles membership: with A, [A] becomes [] and [] becomes [A]. A null value
                    // changes nothing and starts no fetch.
                    event.value?.let {
                        val currentFilters =
                            _uiState.value.selectedQuickFilters.toMutableList()

                        if (currentFilters.contains(it)) {
                            currentFilters.remove(it)
                        } else {
                            currentFilters.add(it)
                        }

                        _uiState.value =
                            _uiState.value.copy(selectedQuickFilters = currentFilters)

                        fetchRooms()
                    }
                }

                is SearchEvent.SetSortType -> {
                    _uiState.value = _uiState.value.copy(
                        sortType = event.sortType
                    )
                    fetchRooms()
                }

                SearchEvent.Retry -> {
                    // Retry fetching rooms
                    fetchRooms()
                }

                // Only the date range is cleared, and all other selections stay.
                SearchEvent.ClearFilters -> {
                    // Clear date range
                    _uiState.value = _uiState.value.copy(
                        dateRange = null,
                    )
                    fetchRooms()
                }

                is SearchEvent.SetCityFilter -> {
                    _uiState.value = _uiState.value.copy(
                        selectedCities = event.cities,
                        selectedProvinces = event.provinces
                    )
                    fetchRooms()
                }

                // Clears both the city and the province selections, so the next fetch sends no
                // City item.
                SearchEvent.CloseFilters -> {
                    _uiState.value = _uiState.value.copy(
                        selectedCities = null,
                        selectedProvinces = null
                    )
                    fetchRooms()
                }


                // Only restarts the calendar load, and rooms are not fetched again.
                SearchEvent.CollapseDistricts -> {
                    loadSearchData()
                }

                SearchEvent.ExpandDistricts -> {
                    // Paging waits until the filters have loaded as Ok, and it stops once hasMore
                    // is false.
                    if (_uiState.value.filters !is Result2.Ok) return@launch
                    val currentRooms = _uiState.value.rooms
                    val roomsPaged = if (currentRooms.hasMore) currentRooms else null
                    // Passes pageCount * PAGE_SIZE as the page, so two loaded pages give 100. Any
                    // nonzero value keeps the loaded rooms instead of resetting them.
                    roomsPaged?.let { fetchRooms(it.pageCount * PAGE_SIZE) }
                }

                is SearchEvent.SetFilters -> {
                    // Stores the UI's list as Ok filters, which also lets date range changes and
                    // paging go ahead.
                    _uiState.value = _uiState.value.copy(
                        filters = Result2.Ok(event.filters),
                    )
                    fetchRooms()
                }

                is SearchEvent.ToggleRoomFave -> {
                    viewModelScope.launch {
                        toggleFave(event.roomId)
                    }
                }

                is SearchEvent.SetCityDistrict -> {
                    _uiState.value = _uiState.value.copy(
                        selectedCityDistrict = event.value
                    )
                    fetchRooms()
                }

                SearchEvent.Back -> {
                    // Flips includeAroundLocations, which adds or removes the divider in the next
                    // fetch. A null value stays null.
                    _uiState.value = _uiState.value.copy(
                        includeAroundLocations = _uiState.value.includeAroundLocations?.not()
                    )
                    fetchRooms()
                }

                is SearchEvent.SetFocusedRoomId -> {
                    // Only the state changes here, and no fetch starts.
                    _uiState.value = _uiState.value.copy(
                        focusedRoomId = event.roomId
                    )
                }

                SearchEvent.OpenFilters -> {
                    _uiState.value = _uiState.value.copy(queryParams = null)
                    clearRoomFilters()
                    // Reinitialising without forceReset keeps the request's queryParams and
                    // personCount from being applied again. The reset also drops every other
                    // selection and restarts all loads.
                    initializeSearchRoomsData(forceReset = false)
                }

                is SearchEvent.SetSelectedBoundBox -> {
                    // Stored as a BoundLocation item and sent as it is in each later fetch.
                    _uiState.value = _uiState.value.copy(
                        boundingLocation = FilterItem.BoundLocation(
                            north = event.north,
                            south = event.south,
                            west = event.west,
                            east = event.east
                        )
                    )
                    fetchRooms()
                }

                SearchEvent.ApplyFilters -> {
                    // Apply filters and refetch rooms
                    clearRoomFilters()
                    fetchRooms()
                }
            }
        }
    }


    companion object {
        /**
         * Number of rooms asked for per request, and the step used to work out the next page in
         * ExpandDistricts.
         */
        const val PAGE_SIZE = 50
    }
}
