/*
 * Handles a submitted RoomArea by starting two separate coroutines. One saves the area in the view
 * model's scope, and the other collapses the sheet in the given scope, so the collapse does not
 * wait for the save.
 */
package obsabex

import androidx.lifecycle.viewModelScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.model.RoomArea

class BathroomSubmitCallback(
    private val viewModel: BathroomViewModel,
    private val scope: CoroutineScope,
    private val state: SwipeableState
) : (RoomArea) -> Unit {

    override fun invoke(roomArea: RoomArea) {

        viewModel.viewModelScope.launch {
            SaveRoomAreaAction(viewModel, roomArea)
        }

        scope.launch {
            ConfirmBathroomEffect(state)
        }
    }
}
