package room.media2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The step bar's Next: checks the photos and saves them ([ValidateAndSaveRoomContinuation]). */
class SaveRoomAction(private val viewModel: RoomMediaViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { ValidateAndSaveRoomContinuation(viewModel)() }
    }
}
