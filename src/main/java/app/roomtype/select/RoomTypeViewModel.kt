package app.roomtype.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import app.common.result.Resource
import datasource.RoomTypeDataSource
import holder.ValueHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RoomTypeViewModel(
    val repository: ValueHolder,
    val apiClient: ApiClient,
    val roomTypeDataSource: RoomTypeDataSource,
) : ViewModel() {

    val state = MutableStateFlow(RoomTypeState())

    /**
     * Unbuffered channel: send suspends until one collector receives the event, and nothing is
     * replayed to later collectors.
     */
    val eventChannel = Channel<RoomTypeEvent>()
    val events = eventChannel.receiveAsFlow()

    init {
        // Loading is set before launching, so the first collected state already shows it.
        state.value = state.value.copy(roomTypes = Resource.Loading())

        viewModelScope.launch {
            loadRoomTypes()
        }
    }

    fun setSelectedRoomTypeName(selectedRoomTypeName: String) {
        state.value = state.value.copy(selectedRoomRentTypeName = selectedRoomTypeName)
    }

    fun setRoomTypeId(roomTypeId: Long) {
        state.value = state.value.copy(selectedRoomTypeId = roomTypeId)
    }
}
