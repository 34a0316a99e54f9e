/*
 * Holds the host's room list as paged state and loads it from the room repository by status, 50
 * rooms per page. On creation it launches the registration-version, has-room and host-data
 * coroutines, selects the tab named by the status filter and loads page 0. Each fetch first moves
 * the paged state to its loaded form, which loadNextPage treats as a fetch in flight. It then
 * merges successful results with a Jalali date text in Persian digits, or records the error on
 * failure.
 */
package ir.cyvimex.room_list_v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.PagedState
import app.common.result.Result
import app.model.PaginationEntity
import app.repository2.AccountRepository
import app.repository2.RoomRepository
import app.repository2.SessionStore
import app.util.date.JalaliDate
import app.util.date.TimestampDate
import app.common.text.toPersianDigits as replaceDigitsWithPersianDigits
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import roomlist.FetchHostEssentialDataCoroutine
import roomlist.GetRoomRegistrationVersionTypeCoroutine
import roomlist.HasRoomCoroutine
import roomlist.RoomIdProperty2
import roomlist.RoomListV2State
import roomlist.RoomStatusFilter

class RoomListV2ViewModel(
    val hostRoomRepository: RoomRepository,
    val preferencesRepository: SessionStore,
    val authRepository: AccountRepository,
    statusFilter: String?,
) : ViewModel() {

    /**
     * Builds a view model for a status filter string; null or an unknown name falls back to the
     * All list.
     */
    interface Factory {
        fun create(statusFilter: String?): RoomListV2ViewModel
    }

    /**
     * state is a read-only view of this flow, and mutableState returns the same flow, so a write
     * through either is seen by both.
     */
    internal val _state = MutableStateFlow(RoomListV2State())
    val state = _state.asStateFlow()
    val mutableState: MutableStateFlow<RoomListV2State> get() = _state
    /**
     * Cancelled only when a fetch for page 0 starts.
     */
    private var fetchJob: Job? = null

    init {
        viewModelScope.launch(block = GetRoomRegistrationVersionTypeCoroutine(this))
        viewModelScope.launch(block = HasRoomCoroutine(this))
        // Matches the string to an enum entry by exact name; null, or a name with no entry, yields
        // null.
        val statusFilter = statusFilter?.let { status ->
            RoomStatusFilter.entries.find { it.name == status }
        }
        if (statusFilter != null) {
            // Only the tab whose sectionType equals the filter name stays selected.
            _state.value = _state.value.copy(
                topTabs = state.value.topTabs.map { it.copy(isSelected = it.sectionType == statusFilter.name) }
            )
            fetchRoomList(0, statusFilter.name)
        } else {
            fetchRoomList(0, "All")
        }
        viewModelScope.launch(block = FetchHostEssentialDataCoroutine(this))
    }

    fun fetchRoomList(page: Int, status: String) {
        // A first-page fetch drops any running fetch and resets the list to an empty state keyed
        // by room id, so earlier results are not merged into the new list.
        if (page == 0) fetchJob?.cancel()
        if (page == 0) _state.value = _state.value.copy(rooms = PagedState.InitialState(RoomIdProperty2.ROOM_ID))
        _state.value = _state.value.copy(rooms = _state.value.rooms.toLoaded())
        fetchJob = viewModelScope.launch {
            // Pages are zero-based and fixed at 50 rooms, the same size loadNextPage divides by.
            when (val rooms = hostRoomRepository.searchRooms(status, PaginationEntity(size = 50, page = page))) {
                is Result.Success -> {
                    _state.value = _state.value.copy(
                        rooms = state.value.rooms.mergeData(rooms.value.map { room ->
                            room.copy(
                                nextReservationDateText = room.nextReservationDate?.let {
                                    // When nextReservationDate is null the let yields null, and
                                    // toString turns that into the text "null" before the digits
                                    // are replaced.
                                    JalaliDate(it).apply {
                                        parts = TimestampDate(it.time)
                                    }
                                }.toString().replaceDigitsWithPersianDigits()
                            )
                        })
                    )
                }

                is Result.Failure -> {
                    _state.value = _state.value.copy(
                        rooms = state.value.rooms.withError(rooms.error)
                    )
                }
            }
        }
    }

    /** Loads the selected tab's next page of 50 when the last page was full. */
    fun loadNextPage() {
        val rooms = state.value.rooms
        // Returns while a fetch is in flight, when the list is empty, or when the count is not a
        // multiple of 50, meaning the last page came back short. For example, 100 items load page
        // 2, while 120 items load nothing.
        if (rooms is PagedState.LoadedState || !rooms.hasItems() || rooms.getItems().size % 50 != 0) return
        // Uses the selected tab's sectionType, or "All" when no tab is selected.
        fetchRoomList(rooms.getItems().size / 50, state.value.topTabs.firstOrNull { it.isSelected }?.sectionType ?: "All")
    }
}
