/*
 * Keeps the bedroom and living room screen state in a MutableStateFlow that each action replaces
 * with an updated copy. One-off results go through a Channel read as a flow, where each event
 * reaches a single collector.
 */
package app.peldadex

import Ga.NewRoomRegistrationRepositoryImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.wrapper.RepositoryHolder
import holder2.RoomAreaSaveRepo
import holder2.ServiceHolder
import holder2.ValueHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import listing.Result as ListingResult

class BedroomLivingViewModel(
    val repository : RepositoryHolder,
    val roomAreaSaveRepo: RoomAreaSaveRepo,
    val livingRoomCounter: ValueHolder<NewRoomRegistrationRepositoryImpl>,
    val roomDurationSource: ServiceHolder) : ViewModel() {
    val state = MutableStateFlow(BedroomAndLivingRoomState())
    val events = Channel<ListingResult>()
    val eventFlow = events.receiveAsFlow()

    /**
     * The new roomId is stored before loading starts, and the load runs in viewModelScope, so it
     * is cancelled when the ViewModel is cleared.
     */
    fun onValueChanged(roomId : Long){
        val currentState = state.value
        state.value = currentState.let { it.copy(roomId = roomId) }

        viewModelScope.launch { loadRoomDetail(roomId) }
    }

    /**
     * Both decrements stop at zero, so a count never goes negative: 1 becomes 0, and later calls
     * change nothing.
     */
    fun decreaseBedroomCount() {
        val currentState = state.value
        if(currentState.bedroomCount == 0) return
        state.value = currentState.let { it.copy(bedroomCount = it.bedroomCount - 1) }
    }

    fun decreaseLivingRoomCount() {
        val currentState = state.value
        if(currentState.hallCount == 0) return
        state.value = currentState.let { it.copy(hallCount = it.hallCount - 1) }
    }
}
