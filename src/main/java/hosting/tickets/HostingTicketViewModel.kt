/*
 * Holds the hosting tickets list state and a separate calendar and rooms state, both exposed as
 * LiveData for the HostingListViewModel contract. On creation it starts loading the calendar and
 * the first page of tickets. Each filter change first writes into uiState and then calls
 * fetchTickets(0), which reads the filters back from uiState, so that write must come first. Every
 * result is written through LiveData.value, which needs the main thread that viewModelScope runs
 * on.
 */
package hosting.tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result.Failure
import app.common.result.Result.Success
import app.common.result.Result2.Error
import app.common.result.Result2.Loading
import app.common.result.Result2.Ok
import app.common.result.ValueSpec
import app.common.result.toMessage
import app.epoxy.HostingListRawFilters
import app.epoxy.HostingListState
import app.epoxy.HostingListViewModel
import app.model.PaginationEntity
import app.repository2.ListingRepository
import app.repository2.RoomRepository
import app.util.date.DateHelper
import javax.inject.Provider
import kotlinx.coroutines.launch
import java.util.Date

class HostingTicketViewModel(
        private val repository: ListingRepository,
        private val hostRoomRepository: RoomRepository
) : ViewModel(), HostingListViewModel {

    private val uiState: MutableLiveData<HostingListState> = MutableLiveData(HostingListState.DEFAULT_STATE)
    /**
     * Exposes the same MutableLiveData object as uiState, so writes through either one reach the
     * same observers.
     */
    override val state: MutableLiveData<HostingListState> = uiState

    private val calendarRoomsState = MutableLiveData(HostingListRawFilters.DEFAULT)
    /**
     * Same object as calendarRoomsState; it carries the calendar and room list rather than the
     * ticket list.
     */
    override val owner = calendarRoomsState

    init {
        // For a day in month M, the range runs from day 1 of M to the last day of M one year
        // later.
        val firstDay = DateHelper.today().firstDayOfMonth()
        val endDay = DateHelper.today().nextYear().lastDayOfMonth()

        // Loading is set before the request so observers can show progress; both result branches
        // then replace it.
        calendarRoomsState.value = calendarRoomsState.value?.copy(calendarData = Loading())
        viewModelScope.launch {
            when (val result = hostRoomRepository.getCalendar(firstDay.date, endDay.date)) {
                is Success -> {
                    calendarRoomsState.value = calendarRoomsState.value?.copy(calendarData = Ok(result.value))
                }
                is Failure -> calendarRoomsState.value =
                        calendarRoomsState.value?.copy(calendarData = Error(result.error.toMessage(), result.errorCode))
            }
        }

        // The ticket list loads alongside the calendar request and does not wait for it.
        fetchTickets(0)
    }

    override fun selectDateRange(range: ValueSpec.Range<Date>?) {
        uiState.value = uiState.value?.copy(selectedDateRange = range)
        fetchTickets(0)
    }

    override fun selectRoom(ticketId: Long) {
        // Marks the ticket as busy in performingAccepts; both result branches clear that mark
        // again.
        toggleTicketSelection(ticketId, true)
        viewModelScope.launch {
            when (val response = repository.getRating(ticketId)) {
                is Success -> {
                    toggleTicketSelection(ticketId, false)
                    val bookingSummary = response.value.toSummary()
                    uiState.value?.let {
                        // Only an item with the same bookingId is replaced; if the list no longer
                        // holds it, the response is dropped.
                        val index = it.result.getItems().indexOfFirst { it.bookingId == bookingSummary.bookingId }
                        if (index != -1) {
                            val newItems = it.result.getItems().toMutableList()
                            newItems[index] = bookingSummary
                            uiState.value = it.copy(result = it.result.replaceData(newItems))
                        }
                    }
                }
                is Failure -> {
                    toggleTicketSelection(ticketId, false)
                    uiState.value = uiState.value?.copy(error = ConsumableEvent(response.error.toMessage()))
                }
            }
        }
    }

    override fun selectBooking(bookingId: Long) {
        uiState.value = uiState.value?.copy(selectedRoomId = bookingId)
        fetchTickets(0)
    }

    override fun reload() {
        uiState.value = uiState.value?.copy(selectedRoomId = null)
        fetchTickets(0)
    }

    override fun clearError() {
        // A null or Error rooms value starts a new load; Ok or Loading means there is nothing to
        // retry.
        val hasDataOrLoading = calendarRoomsState.value?.rooms.let { it is Ok || it is Loading }
        if (!hasDataOrLoading) {
            calendarRoomsState.value = calendarRoomsState.value?.copy(rooms = Loading())
            viewModelScope.launch {
                when (val result = hostRoomRepository.listRooms()) {
                    is Success -> {
                        calendarRoomsState.value = calendarRoomsState.value?.copy(rooms = Ok(result.value))
                    }
                    is Failure -> calendarRoomsState.value =
                            calendarRoomsState.value?.copy(rooms = Error(result.error.toMessage(), result.errorCode))
                }
            }
        }
    }

    override fun openFilters() {
        // Clearing the date range and reloading from page 0 shows the list without a date filter.
        uiState.value = uiState.value?.copy(selectedDateRange = null)
        fetchTickets(0)
    }

    override fun closeFilters() {
        fetchTickets(0)
    }

    override fun onBack() {
        uiState.value?.let { uiState ->
            if (uiState.result.hasMore) {
                // The result's pageCount is passed as the next page to request, and only while
                // hasMore is true.
                fetchTickets(uiState.result.pageCount)
            }
        }
    }

    private fun toggleTicketSelection(ticketId: Long, isSelected: Boolean) {
        uiState.value?.let { uiState ->
            val performingAccepts = if (isSelected) uiState.performingAccepts + ticketId // select
            else uiState.performingAccepts - ticketId // unselect
            this.uiState.value = uiState.copy(performingAccepts = performingAccepts)
        }
    }

    fun fetchTickets(pageCount: Int) {
        // The !! throws if the state is null; the field starts with DEFAULT_STATE and is only set
        // from copies.
        uiState.value!!.let {
            uiState.value = it.copy(result = it.result.toLoaded())
        }
        viewModelScope.launch {
            // The filters are read here, when the coroutine runs, so the values written just
            // before the call are used.
            val state = uiState.value!!
            when (val res = repository.searchListings(
                    state.filterType,
                    state.selectedDateRange,
                    state.selectedRoomId,
                    PaginationEntity(10, pageCount))) {
                is Success -> {
                    // Page 0 starts from toInitial, so a new search replaces earlier pages; a
                    // later page, such as 2 requested from onBack, is merged into the pages
                    // already held.
                    val result =
                            if (pageCount == 0) uiState.value!!.result.toInitial()
                            else uiState.value!!.result
                    uiState.value = uiState.value?.copy(result = result.mergeData(res.value))
                }
                is Failure -> {
                    // On failure the errorCode and message are attached to the current result
                    // through withError.
                    val result = uiState.value!!.result.withError(res.errorCode, res.error.toMessage())
                    uiState.value = uiState.value?.copy(result = result)
                }
            }
        }
    }

    class Factory(
            private val provider: Provider<ViewModel>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
    }
}
