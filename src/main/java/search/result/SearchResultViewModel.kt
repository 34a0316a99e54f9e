/*
 * Backs a room search result screen with three state flows: the room list with its paging and
 * screen flags, the current filter, and raw lookup data such as provinces, amenities, house types,
 * rules, calendar and tags. Every filter change goes through submitNewFilter, which cancels the
 * running room load and starts again at page 0. Page 0 first requests search info to fill unset
 * prime, instant and around-location flags, then fetches rooms. loadMoreRooms fetches further
 * pages only while no load job is active. Stored favorite ids are collected for the view model's
 * lifetime and written into the loaded rooms.
 */
package search.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.common.result.ConsumableEvent
import app.common.result.PagedState
import app.common.result.Result
import app.common.result.Result2
import app.filters.FilterItem
import app.housing.ui.HousingSortType
import app.housing.ui.ResultFilterState
import app.model.PagedResult
import app.model.PaginationEntity
import app.model.RoomEntity2
import app.model.RoomRequest
import app.model.SearchInfoEntity.Availability
import app.repository2.ListingRepository2
import app.repository2.RoomRepository
import app.util.date.DateHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gregorian.GregorianDate
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.result.fetchCurrentProvinces as fetchCurrentProvincesCoroutine
import timber.log.Timber

/**
 * Built through the assisted Factory below; initialFilter is applied in init via submitNewFilter,
 * which also starts the first room load.
 */
class SearchResultViewModel @AssistedInject constructor(
    internal val roomRepository: ListingRepository2,
    private val hostRoomRepository: RoomRepository,
    tracker: AnalyticsTracker,
    @Assisted initialFilter: ResultFilterState,
) : ViewModel() {
    /**
     * Each write replaces the whole value with a modified copy, so collectors of roomsStateView
     * always get a new state object.
     */
    internal val _roomsState = MutableStateFlow(SearchResultState())
    val roomsStateView: StateFlow<SearchResultState> = _roomsState
    private val _filterState = MutableStateFlow(ResultFilterState())
    val filterStateView: StateFlow<ResultFilterState> = _filterState
    private val _rawDataState = MutableStateFlow(RawSearchModel())
    internal val mapStateView: StateFlow<RawSearchModel> = _rawDataState
    /**
     * Holds the current room load; submitNewFilter cancels it and loadMoreRooms will not start
     * while it is active, so these two methods never run two room loads at once.
     */
    private var roomsLoadJob: Job? = null

    init {
        fetchRawSearchData()
        // _filterState still holds the default ResultFilterState here, so tags are requested with
        // default parameters, while getCityAgency below runs after initialFilter is set and uses
        // it.
        fetchRawTags(buildSearchParams())
        // The calendar spans from the first day of the current month to the last day of the same
        // month one year later.
        fetchSearchCalendarInfo(DateHelper.today().firstDayOfMonth(), DateHelper.today().nextYear().lastDayOfMonth())
        submitNewFilter(initialFilter)
        getCityAgency(buildSearchParams())
        // keeps the favorite flags of the loaded rooms in sync with the stored favorite ids
        viewModelScope.launch {
            roomRepository.favoriteRoomIds
                .collect {
                    // Applies to whatever rooms are loaded when the ids arrive; if no rooms are
                    // loaded yet, the mapped list is empty and nothing changes.
                    _roomsState.value = _roomsState.value.copy(
                        rooms = _roomsState.value.rooms.mapItems { room: RoomEntity2 ->
                            room.copy(
                                isFavorite = it.contains(room.id)
                            )
                        }
                    )
                }
        }


    }

    internal val selectedRooms = mutableListOf<RoomEntity2>()

    /**
     * Suspends in the caller's coroutine and has no guard, so with overlapping calls the last one
     * to finish sets provinces.
     */
    internal suspend fun fetchRooms(params: RoomRequest) {
        _rawDataState.value = _rawDataState.value.copy(provinces = Result2.Loading())
        when (val result = roomRepository.removeItem(params)) {
            is Result.Success -> {
                _rawDataState.value = _rawDataState.value.copy(provinces = Result2.Ok(result.value))
            }

            is Result.Failure -> {
                _rawDataState.value = _rawDataState.value.copy(provinces = Result2.Error(result.error))
            }
        }


    }

    /**
     * page 0 resets the list and refreshes the filter flags; any other page appends to the current
     * list.
     */
    private suspend fun loadRoomsPage(page: Int) {
        // A next-page request made while a load is already running returns at once. The page-0
        // request from a new filter replaces the running load.
        if (page != 0 && _roomsState.value.rooms is PagedState.LoadedState<*>) return
        Timber.d("started loading more rooms. page: $page")

        // Pages hold 25 rooms, and page is the zero-based index sent to the repository.
        val pagination = PaginationEntity(25, page)
        //on next page
        if (page != 0) {
            // Saved so that if the state is still LoadedState after the fetch, it can be put back
            // to the list as it was before this page.
            val previousRooms = _roomsState.value.rooms
            _roomsState.value = _roomsState.value.copy(
                rooms = _roomsState.value.rooms.toLoaded()
            )
            // roomsFlow emits nothing on failure, so removeItem then never runs and the state
            // stays LoadedState.
            roomsFlow(buildSearchParams(), pagination)
                .collect { removeItem(it) }
            if (_roomsState.value.rooms is PagedState.LoadedState<*>) {
                _roomsState.value = _roomsState.value.copy(rooms = previousRooms)
            }
            return
        }
        //on first iteration
        _roomsState.value = _roomsState.value.copy(
            rooms = _roomsState.value.rooms.toInitial().toLoaded(),
            totalCount = 0,
        )
        // Built before the flags are filled in below; the room fetch builds its parameters again
        // afterwards.
        val searchParams = buildSearchParams()
        when (val result = roomRepository.updateSettings(searchParams)) {
            is Result.Success -> {
                val info = result.value
                val primeIsAvailable =
                    (info.primeAvailability as? Availability.Available)?.defaultValue
                val instantIsAvailable =
                    (info.instantAvailability as? Availability.Available)?.defaultValue
                val locationAttractionIsAvailable =
                    (info.aroundLocationAvailability as? Availability.Available)?.defaultValue

                // Elvis keeps any flag already set and takes the server default only for null
                // ones. Example: isPrime null with primeAvailability Available(defaultValue =
                // true) gives true; an explicit false stays false; with no Available value the
                // flag stays null. This writes _filterState directly, so no new load starts.
                _filterState.value = _filterState.value.copy(
                    isPrime = _filterState.value.isPrime ?: primeIsAvailable,
                    isInstant = _filterState.value.isInstant ?: instantIsAvailable,
                    isAroundLocation = _filterState.value.isAroundLocation
                        ?: locationAttractionIsAvailable,
                )
                _roomsState.value = _roomsState.value.copy(
                    title = info.title,
                    primeFilterIsAvailable = (info.primeAvailability) is Availability.Available,
                    instantFilterIsAvailable = (info.instantAvailability) is Availability.Available,
                    aroundLocationFilterIsAvailable = (info.aroundLocationAvailability) is Availability.Available,
                )

            }

            is Result.Failure -> Timber.e("searchInfo failed. ${result.error}")
        }

        // Rebuilt so the request includes the flags just filled from search info.
        roomsFlow(buildSearchParams(), pagination)
            .collect { removeItem(it) }
        // If the first page did not leave LoadedState, the list goes back to its initial state so
        // the screen does not keep showing loading.
        if (_roomsState.value.rooms is PagedState.LoadedState<*>) {
            _roomsState.value = _roomsState.value.copy(rooms = _roomsState.value.rooms.toInitial())
        }


    }

    /**
     * Cold flow: each collection makes one repository call and emits at most one page, using the
     * result pair's first value as the data and the second as the total item count.
     */
    private fun roomsFlow(
        params: RoomRequest,
        pagination: PaginationEntity,
    ): Flow<PagedResult<RoomEntity2>> = flow {
        when (val result = roomRepository.updateOrder(params, pagination)) {
            is Result.Success -> emit(PagedResult(result.value.first, result.value.second))
            is Result.Failure -> Timber.e("rooms failed. ${result.error}")
        }
    }

    private fun fetchRawSearchData() {
        // While a request for these sets is already in flight, a second call returns instead of
        // starting another.
        if (_rawDataState.value.rules is Result2.Loading || _rawDataState.value.houseTypes is Result2.Loading || _rawDataState.value.houseTypes is Result2.Loading) {
            return
        }
        _rawDataState.value = _rawDataState.value.copy(
            amenitiesGroups = Result2.Loading(),
            houseTypes = Result2.Loading(),
            rules = Result2.Loading()
        )

        viewModelScope.launch {
            // One call yields all three sets, so on failure they all carry the same error.
            when (val result = roomRepository.getBannerList()) {
                is Result.Success -> {
                    _rawDataState.value = _rawDataState.value.copy(
                        amenitiesGroups = Result2.Ok(result.value.amenitiesGroups),
                        houseTypes = Result2.Ok(result.value.houseTypes),
                        rules = Result2.Ok(result.value.rules),
                    )
                }

                is Result.Failure -> {
                    _rawDataState.value = _rawDataState.value.copy(
                        amenitiesGroups = Result2.Error(result.error),
                        houseTypes = Result2.Error(result.error),
                        rules = Result2.Error(result.error),
                    )
                }
            }
        }
    }

    /**
     * Appends the page through mergeData and replaces totalCount with the server's total rather
     * than adding to it.
     */
    private fun removeItem(roomList: PagedResult<RoomEntity2>) {
        Timber.d("rooms successfully loaded. size: ${roomList.data.size}")
        _roomsState.value = _roomsState.value.copy(
            rooms = _roomsState.value.rooms.mergeData(roomList.data),
            totalCount = roomList.totalItemsCount,
        )

    }

    /**
     * Reads a snapshot of the current filter, so parameters built before a later filter change
     * keep the older values.
     */
    internal fun buildSearchParams(): RoomRequest {
        val filterState = _filterState.value

        val query = filterState.searchTerm

        // An exhaustive when used as an expression, so a new HousingSortType value will not
        // compile until it gets a branch here.
        val sort = when (filterState.sortOrder) {
            HousingSortType.Suggested -> RoomRequest.SearchType.Suggested
            HousingSortType.Improved -> RoomRequest.SearchType.Improved
            HousingSortType.HighPrice -> RoomRequest.SearchType.HighPrice
            HousingSortType.LowPrice -> RoomRequest.SearchType.LowPrice
        }

        // With no date range both dates are null, which is what clearFilter produces.
        val checkIn = filterState.dateRange?.start
        val checkOut = filterState.dateRange?.end
        val searchBounds = filterState.bounds?.let { bounds ->
            RoomRequest.SearchBounds(
                east = bounds.east,
                west = bounds.west,
                north = bounds.north,
                south = bounds.south
            )
        }

        // cityCode is the selected city's id as a string, or null when no city is chosen; the
        // cities set is copied into a list.
        return RoomRequest(
            searchExpression = query,
            cityCode = filterState.city?.cityId?.toString(),
            cityCodeFilters = filterState.cities.toList(),
            nameFilter = filterState.nameFilter,
            typeFilter = filterState.typeFilter,
            roomTypes = filterState.roomTypeFilter,
            cityDistrictId = filterState.districtFilter,
            searchType = sort,

            checkInDate = checkIn,
            checkOutDate = checkOut,

            personCapacity = filterState.minCapacity,
            maxRooms = filterState.maxCapacity,
            bedRoom = filterState.bedroomCount,

            priceMin = filterState.minPrice,
            priceMax = filterState.maxPrice,

            bounds = searchBounds,

            primeRoom = filterState.isPrime,
            instantBook = filterState.isInstant,
            includeAroundLocations = filterState.isAroundLocation,
            nightly = filterState.isNightly,

            amenities = filterState.amenityIds,
            houseTypes = filterState.houseTypeIds,
            rulesIds = filterState.ruleIds,
            bedCount = filterState.bedCount,
            tagCodes = filterState.tags,
            provinces = filterState.provinces
        )
    }

    /**
     * Called only from init, so agency reflects the initial filter and is not refreshed on later
     * filter changes.
     */
    private fun getCityAgency(searchModel: RoomRequest) {
        _roomsState.value = _roomsState.value.copy(agency = Result2.Loading())
        viewModelScope.launch {
            val agency = when (val result = roomRepository.addItem(searchModel)) {
                is Result.Success -> Result2.Ok(result.value)
                is Result.Failure -> Result2.Error(result.error)
            }
            _roomsState.value = _roomsState.value.copy(agency = agency)
        }
    }

    /**
     * Toggles the favorite state of a room right away and reverts it, notifying the UI, on error
     */
    fun toggleFavorite(roomId: Long) {
        // Does nothing when the room is not among the loaded rooms.
        val room = _roomsState.value.rooms.getItems().firstOrNull { it.id == roomId } ?: return
        val backup = room.isFavorite
        _roomsState.value = _roomsState.value.copy(
            rooms = _roomsState.value.rooms.mapItems {
                // Flipped at once so the UI changes before the repository answers.
                if (it.id == roomId) it.copy(isFavorite = !backup) else it
            }
        )
        viewModelScope.launch {
            when (val result = roomRepository.cancelOrder(roomId)) {
                is Result.Success -> Unit
                is Result.Failure -> {
                    // The revert writes back the value captured before the flip, mapped over the
                    // current list so other changes made meanwhile are kept.
                    _roomsState.value = _roomsState.value.copy(
                        rooms = _roomsState.value.rooms.mapItems {
                            if (it.id == roomId) it.copy(isFavorite = backup) else it
                        },
                        favoringError = ConsumableEvent(result.error)
                    )
                }
            }
        }
    }

    fun toggleShowMap(showMap: Boolean) {
        viewModelScope.launch {
            _roomsState.value = _roomsState.value.copy(showMap = showMap)
        }
    }

    private fun fetchSearchCalendarInfo(
        fromMonth: GregorianDate,
        toMonth: GregorianDate,
    ) {
        _rawDataState.value = _rawDataState.value.copy(calendarData = Result2.Loading())

        viewModelScope.launch {
            // Asks hostRoomRepository with the plain dates taken from both GregorianDate values.
            val calendarData = when (val result = hostRoomRepository.getCalendar(fromMonth.date, toMonth.date)) {
                is Result.Success -> Result2.Ok(result.value)
                is Result.Failure -> Result2.Error(result.error)
            }
            _rawDataState.value = _rawDataState.value.copy(calendarData = calendarData)
        }
    }

    private fun fetchRawTags(searchParams: RoomRequest) {
        _rawDataState.value = _rawDataState.value.copy(tags = Result2.Loading())
        viewModelScope.launch {
            // Uses the parameters passed in, built at call time, not the filter at completion.
            val tags = when (val result = roomRepository.sendNotification(searchParams)) {
                is Result.Success -> Result2.Ok(result.value)
                is Result.Failure -> Result2.Error(result.error)
            }
            _rawDataState.value = _rawDataState.value.copy(tags = tags)
        }
    }

    fun setFilterFlag(flag: Boolean) {
        // Like every filter setter here, this starts a fresh page-0 load.
        submitNewFilter(_filterState.value.copy(isAroundLocation = flag))
    }

    fun clearFilter() {
        // Only the date range is cleared; every other filter value stays.
        submitNewFilter(
            _filterState.value.copy(
                dateRange = null
            )
        )
    }

    /**
     * A null city clears it, so buildSearchParams sends no cityCode.
     */
    fun setCity(newCity: FilterItem?) {
        submitNewFilter(
            newFilters = _filterState.value.copy(city = newCity)
        )
    }

    fun submitNewFilter(newFilters: ResultFilterState) {
        // Set before the launch so loadRoomsPage(0) reads the new filter. Example: two quick calls
        // cancel the first job, and only the second filter's rooms load.
        _filterState.value = newFilters
        roomsLoadJob?.cancel()
        roomsLoadJob = viewModelScope.launch {
            loadRoomsPage(0)
        }
    }

    /**
     * Loads the provinces and their cities for the current filter (the city selection's list) in
     * the view model's scope; a failure stays in the raw data for the list's retry.
     */
    fun fetchCurrentProvinces() {
        viewModelScope.launch { fetchCurrentProvincesCoroutine() }
    }

    fun loadMoreRooms() {
        Timber.d("try to load more. page: ${_roomsState.value.rooms.pageCount}")
        // Refuses when the list reports no more pages or any load, including a page-0 load, is
        // still running.
        if (!_roomsState.value.rooms.hasMore || roomsLoadJob?.isActive == true) return
        // pageCount is passed as the index of the next page to request.
        val page = _roomsState.value.rooms.pageCount
        roomsLoadJob = viewModelScope.launch {
            loadRoomsPage(page)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(filter: ResultFilterState): SearchResultViewModel
    }
}
