/*
 * Keeps the room type step's state in a StateFlow and sends one-off events through a channel
 * exposed as a flow. Construction marks the room types as loading and starts fetching them in
 * viewModelScope. The setters record the user's choices by copying the state, and extension
 * functions in this package save or load more data through the same state.
 */
package app.roomtype.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import app.common.result.Result
import app.common.result.Result2
import datasource.RoomTypeDataSource
import ui.state.StateHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RoomTypeViewModel(
    val repository: StateHolder,
    val apiClient: ApiClient,
    val roomTypeDataSource: RoomTypeDataSource,
) : ViewModel() {

    val state = MutableStateFlow(RoomTypeState())

    /**
     * Default capacity is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    val eventChannel = Channel<RoomTypeEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Set before launching, so the first state observers see is already Loading.
        state.value = state.value.copy(roomTypes = Result2.Loading())

        viewModelScope.launch {
            loadRoomTypes()
        }
    }

    /** The room types to pick from; a failure leaves the step without a list. */
    private suspend fun loadRoomTypes() {
        val roomTypes = when (val result = repository.state.getRoomTypes()) {
            is Result.Success -> Result2.Ok(result.value)
            is Result.Failure -> Result2.Error(result.error)
        }
        // Read after the call, so what the screen set meanwhile (the rent types) stays.
        state.value = state.value.copy(roomTypes = roomTypes)
    }

    fun setSelectedRoomTypeName(selectedRoomTypeName: String) {
        state.value = state.value.copy(selectedRoomRentTypeName = selectedRoomTypeName)
    }

    fun setRoomTypeId(roomTypeId: Long) {
        state.value = state.value.copy(selectedRoomTypeId = roomTypeId)
    }
}
