/*
 * Holds the bathroom screen's state and its one-off events; ValidateInputsAndSave reads and writes
 * uiState and sends errors through eventChannel.
 */
package obsabex

import androidx.lifecycle.ViewModel
import holder2.RoomAreaSaveRepo
import holder2.ValueHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.domain.wrapper.RepositoryHolder
import app.bradador.RoomRegistrationEvent
import session.SessionValueHolder

internal class BathroomViewModel(
    private val roomRepository: RepositoryHolder,
    private val saveUseCase: ValueHolder,
    private val validateUseCase: RoomAreaSaveRepo,
    private val imageUploader: SessionValueHolder,
) : ViewModel() {

    val uiState = MutableStateFlow(BathroomState())
    /**
     * A default Channel has no buffer, so each send suspends until a collector of events takes it.
     */
    val eventChannel = Channel<RoomRegistrationEvent>()
    val events = eventChannel.receiveAsFlow()

}
