package registration

import androidx.lifecycle.ViewModel
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the registration's shared state: the id of the room being
 * registered, and the final step's requests to open the room's management or its page.
 */
data class RoomRegistrationState(
    val roomId: Long? = null,
    val openRoomManagement: ConsumableEvent<Unit>? = null,
    val openRoomDetail: ConsumableEvent<Unit>? = null,
)

class RoomRegistrationViewModel : ViewModel() {
    private val _state = MutableStateFlow(RoomRegistrationState())
    val state: StateFlow<RoomRegistrationState> = _state

    fun setRoomId(roomId: Long?) = _state.update { it.copy(roomId = roomId) }

    fun openRoomManagement() = _state.update { it.copy(openRoomManagement = ConsumableEvent(Unit)) }

    fun openRoomDetail() = _state.update { it.copy(openRoomDetail = ConsumableEvent(Unit)) }
}
