/*
 * Holds a hostings list screen's state in two LiveData streams. uiState carries the paged listing
 * result, the date and room filters, the ids with a request in flight and one-shot errors.
 * calendarState carries the calendar and room data. Most selection changes rewrite uiState and
 * then request page 0 through fetchTickets, while onBack pages forward. Repository calls run in
 * viewModelScope, and each write re-reads the current LiveData value after suspending.
 */
package app.hosting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.ValueSpec
import app.common.result.toMessage
import app.epoxy.HostingListRawFilters
import app.epoxy.HostingListState
import app.epoxy.HostingListViewModel
import app.model.PaginationEntity
import app.repository2.ListingRepository
import app.repository2.RoomRepository
import app.util.date.DateHelper
import java.util.Date
import kotlinx.coroutines.launch

class HostingsViewModel(
        private val repository: ListingRepository,
        private val hostRoomRepository: RoomRepository,
) : ViewModel(), HostingListViewModel {

    /**
     * Starts from DEFAULT_STATE, so it has a value from construction on; every update copies the
     * current value.
     */
    private val uiState: MutableLiveData<HostingListState> = MutableLiveData(HostingListState.DEFAULT_STATE)

    /**
     * Exposed as owner; calendarData and rooms each move from Loading to Ok or Error as their
     * requests finish.
     */
    private val calendarState: MutableLiveData<HostingListRawFilters> = MutableLiveData(HostingListRawFilters.DEFAULT)

    init {
        // The calendar range starts at the first day of the current month and ends at the last day
        // of the month that nextYear() gives from today.
        val currentDate = DateHelper.today().firstDayOfMonth()
        val sixMonthLaterDate = DateHelper.today().nextYear().lastDayOfMonth()

        // load the calendar for the initial date range
        val previousState = calendarState.value
        // Marks the calendar as loading before the coroutine starts, so observers see Loading
        // until the repository answers.
        calendarState.value = previousState?.copy(calendarData = Result2.Loading())

        viewModelScope.launch {
            val calendarResult = hostRoomRepository.getCalendar(
                    startDate = currentDate.date,
                    endDate = sixMonthLaterDate.date,
            )

            if (calendarResult is Result.Success) {
                // Re-reads the state after the suspending call so that a rooms update made
                // meanwhile is kept and not overwritten by the earlier snapshot.
                val safeState = calendarState.value
                calendarState.value = safeState?.copy(calendarData = Result2.Ok(calendarResult.value))
            } else if (calendarResult is Result.Failure) {
                val errorMessage = calendarResult.error.toMessage()
                val safeState = calendarState.value
                calendarState.value = safeState?.copy(calendarData = Result2.Error(errorMessage, calendarResult.errorCode))
            }
        }

        // Loads the first listing page alongside the calendar; the two coroutines write to
        // separate LiveData, so the order in which they finish does not matter.
        fetchTickets(0)
    }

    override val state: LiveData<HostingListState>
        get() = uiState

    override val owner: MutableLiveData<HostingListRawFilters>
        get() = calendarState

    override fun clearError() {
        val rawFilters = calendarState.value
        // skip when the rooms are already loaded or loading
        if (rawFilters?.rooms is Result2.Ok || rawFilters?.rooms is Result2.Loading) {
            return
        }

        // Any other rooms value, such as Error, starts a new listRooms request, and its outcome is
        // copied onto the latest state.
        val previousState = calendarState.value
        calendarState.value = previousState?.copy(rooms = Result2.Loading())

        viewModelScope.launch {
            val roomsResult = hostRoomRepository.listRooms()
            if (roomsResult is Result.Success) {
                val safeState = calendarState.value
                calendarState.value = safeState?.copy(rooms = Result2.Ok(roomsResult.value))
            } else if (roomsResult is Result.Failure) {
                val errorMessage = roomsResult.error.toMessage()
                val safeState = calendarState.value
                calendarState.value = safeState?.copy(rooms = Result2.Error(errorMessage, roomsResult.errorCode))
            }
        }
    }

    /**
     * A null range removes the date filter; any change restarts paging at page 0.
     */
    override fun selectDateRange(activityDateRange: ValueSpec.Range<Date>?) {
        val previousState = uiState.value
        uiState.value = previousState?.copy(selectedDateRange = activityDateRange)
        fetchTickets(0)
    }

    /**
     * Marks roomId as in flight in performingAccepts until getRating returns and clears it on both
     * outcomes.
     */
    override fun selectRoom(roomId: Long) {
        updateSelection(roomId, true)
        viewModelScope.launch {
            val ratingResult = repository.getRating(roomId)
            if (ratingResult is Result.Success) {
                updateSelection(roomId, false)
                val newRoom = ratingResult.value.toSummary()

                val previousState = uiState.value
                previousState?.let {
                    var hasMatch = false
                    // Matches on the bookingId of the fetched summary, not on roomId; when no item
                    // matches, the list stays as it is.
                    val entityIndex = previousState.result.getItems().indexOfFirst { it.bookingId == newRoom.bookingId }
                    if (entityIndex != -1) {
                        hasMatch = true
                    }

                    // replace the updated item in place
                    if (hasMatch) {
                        val newRooms = previousState.result.getItems().toMutableList()
                        newRooms[entityIndex] = newRoom
                        uiState.value = previousState.copy(result = previousState.result.replaceData(newRooms))
                    }
                }

            } else if (ratingResult is Result.Failure) {
                updateSelection(roomId, false)

                // The failure goes to error as a ConsumableEvent, and the listing result is left
                // unchanged.
                val errorMessage = ratingResult.error.toMessage()
                val previousState = uiState.value
                uiState.value = previousState?.copy(error = ConsumableEvent(errorMessage))
            }
        }
    }

    /**
     * Stores the id as selectedRoomId, which fetchTickets sends as the room filter, and reloads
     * from page 0.
     */
    override fun selectBooking(roomId: Long) {
        val previousState = uiState.value
        uiState.value = previousState?.copy(selectedRoomId = roomId)
        fetchTickets(0)
    }

    override fun openFilters() {
        val previousState = uiState.value
        // Clears only the date range; selectedRoomId stays, and the list reloads from page 0.
        uiState.value = previousState?.copy(selectedDateRange = null)
        fetchTickets(0)
    }

    override fun closeFilters() {
        // Reloads page 0 with the filters as they currently stand.
        fetchTickets(0)
    }

    override fun reload() {
        val previousState = uiState.value
        // Drops the room filter but keeps the date range before reloading.
        uiState.value = previousState?.copy(selectedRoomId = null)
        fetchTickets(0)
    }

    override fun onBack() {
        uiState.value?.let {
            // Requests another page only while hasMore is set, passing pageCount as the page
            // number; if pageCount is 2, page 2 is fetched and merged without toInitial.
            if (it.result.hasMore) {
                fetchTickets(it.result.pageCount)
            }
        }
    }

    /**
     * Requests one page of 10 listings filtered by the current date range and selectedRoomId.
     */
    private fun fetchTickets(pageNumber: Int) {

        // Switches the result through toLoaded before the request; the filters are read from
        // uiState when filterListings is called.
        uiState.value = uiState.value?.copy(result = uiState.value!!.result.toLoaded())

        viewModelScope.launch {
            val placesResult = repository.filterListings(
                    uiState.value?.selectedDateRange,
                    uiState.value?.selectedRoomId,
                    PaginationEntity(10, pageNumber))
            if (placesResult is Result.Success) {
                // the first page starts a fresh list
                val targetResult = if (pageNumber == 0) {
                    uiState.value!!.result.toInitial().mergeData(placesResult.value)
                } else {
                    uiState.value!!.result.mergeData(placesResult.value)
                }
                uiState.value = uiState.value?.copy(result = targetResult)
            } else if (placesResult is Result.Failure) {
                // The error code and the converted message are attached to the current result
                // through withError.
                val errorResult = uiState.value?.result?.withError(placesResult.errorCode, placesResult.error.toMessage())!!
                uiState.value = uiState.value?.copy(result = errorResult)
            }
        }
    }

    /**
     * Adds or removes entityId in performingAccepts; removing an id that is not present leaves it
     * unchanged.
     */
    private fun updateSelection(entityId: Long, performing: Boolean) {
        uiState.value?.let {
            val performingAccepts = if (performing) {
                it.performingAccepts + entityId
            } else {
                it.performingAccepts - entityId
            }
            uiState.value = uiState.value?.copy(performingAccepts = performingAccepts)
        }
    }

    /**
     * Ignores modelClass and returns whatever viewModelProvider.get() yields, cast unchecked to T.
     */
    class Factory(private val viewModelProvider: ProviderFactory) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModelProvider.get() as T
        }
    }
}
