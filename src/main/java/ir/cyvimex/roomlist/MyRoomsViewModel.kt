/*
 * Holds the host room list's state: a rooms flow that starts Idle, and a registration target for
 * the add button. On creation it starts two independent coroutines in viewModelScope. One collects
 * the stored app settings for the scope's whole life. The other is the first refresh, which sets
 * Loading, searches the repository, and maps each HostRoom into the list's Room type. The nested
 * factory builds the view model from the core component's bindings.
 */
package ir.cyvimex.roomlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.model.AppSettings
import app.model.HostRoom
import app.model.PaginationEntity
import app.repository2.RoomRepository
import app.repository2.SessionStore
import config.RemoteConfig.RoomRegistrationType
import core.Resource
import entity.Room
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import listing.ViewModelDependencies

/**
 * Written (it stands nowhere): the older host room list's state. It loads the host's rooms (all
 * statuses, one page of 50) on creation and on [refresh], and reads from the stored app settings
 * how the add button registers a room ([addRoomTarget], null until the settings are read).
 */
class MyRoomsViewModel(
    private val roomRepository: RoomRepository,
    sessionStore: SessionStore,
    private val firstPage: Int,
) : ViewModel() {
    private val _rooms = MutableStateFlow<Resource<List<Room>>>(Resource.Idle)
    val rooms: StateFlow<Resource<List<Room>>> get() = _rooms

    var addRoomTarget: RoomRegistrationType? = null
        private set

    init {
        viewModelScope.launch {
            // Each settings emission overwrites addRoomTarget. It is a plain property with no
            // notification, so readers see only the value current at the moment they read it.
            sessionStore.getAppSettings().collect { settings ->
                addRoomTarget = when (settings.appBradaDorType) {
                    AppSettings.RegistrationMode.NewBradaDorInApp -> RoomRegistrationType.NewBradaDor
                    AppSettings.RegistrationMode.NewBradaDorOnWebView -> RoomRegistrationType.NewBradaDorOnWebView
                }
            }
        }
        // Runs right after the settings collector is launched, without waiting for it, so rooms
        // can arrive while addRoomTarget is still null.
        refresh()
    }

    fun refresh() {
        // Set synchronously before the search is launched, so observers see Loading at once, even
        // before the coroutine starts.
        _rooms.value = Resource.Loading()
        viewModelScope.launch {
            // Fetches one page only: status "All", up to 50 rooms, at the page number given as
            // firstPage.
            _rooms.value = when (val result = roomRepository.searchRooms("All", PaginationEntity(size = 50, page = firstPage))) {
                is Result.Success -> Resource.Success(result.value.map { it.toRoom() })
                is Result.Failure -> Resource.Failure(result.error)
            }
        }
    }

    private fun HostRoom.toRoom() = Room(
        id = id,
        title = name,
        iconUrl = imageUrl,
        imageUrl = imageUrl,
        status = when (status) {
            // Waiting and Unknown both become Pending. A room counts as reserved exactly when it
            // has a next reservation date.
            HostRoom.RoomStatus.Active -> Room.Status.Active
            HostRoom.RoomStatus.Waiting, HostRoom.RoomStatus.Unknown -> Room.Status.Pending
            HostRoom.RoomStatus.Draft -> Room.Status.Draft
            HostRoom.RoomStatus.Review -> Room.Status.Review
            HostRoom.RoomStatus.InActive -> Room.Status.Inactive
            HostRoom.RoomStatus.Disabled -> Room.Status.Suspended
        },
        isReserved = nextReservationDate != null,
    )

    /** Makes the view model from the core component's bindings. */
    class MyRoomsViewModelFactory(private val dependencies: ViewModelDependencies) : ViewModelProvider.Factory {
        // create must return the caller's T, so the built view model and the bindings' values are
        // cast.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MyRoomsViewModel(
            dependencies.roomRepository.get() as RoomRepository,
            dependencies.sessionStore.get() as SessionStore,
            dependencies.firstPage,
        ) as T
    }
}
