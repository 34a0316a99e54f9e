package ir.cyvimex.host_rooms_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.result.PagedState
import app.common.result.Result
import app.repository2.ListingRepository2
import app.garvifen.HostRoomsListFactory
import app.model.RoomEntity2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HostRoomsViewModel(private val roomRepository: ListingRepository2) : ViewModel() {
    /**
     * Starts in an empty InitialState keyed by the room id, so the first collection already has a
     * defined value.
     */
    private val mutableUiState =
        MutableStateFlow<PagedState<RoomEntity2>>(PagedState.InitialState(RoomEntity2::id))
    val uiState: StateFlow<PagedState<RoomEntity2>> = mutableUiState

    /**
     * Written: loads the host's rooms (the public profile's room list, which comes whole in one
     * answer, so the first page holds them all and a later page is empty and ends the list).
     */
    suspend fun loadRooms(hostId: Long, page: Int) {
        mutableUiState.value = mutableUiState.value.toLoaded()
        mutableUiState.value = when (val result = roomRepository.getPublicProfileInfo(hostId)) {
            is Result.Success -> mutableUiState.value.mergeData(if (page == 0) result.value.hostRooms else emptyList())
            is Result.Failure -> mutableUiState.value.withError(result.error)
        }
    }

    class ViewModelProviderFactory(private val viewModelProvider: HostRoomsListFactory) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this factory must only be asked for HostRoomsViewModel.
            return viewModelProvider.get() as T
        }
    }
}
