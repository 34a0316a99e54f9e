/*
 * Callback for a chosen room area: saves it in the view model's scope, so the save outlives the
 * given scope, and collapses the sheet at the same time.
 */
package app.peldadex

import androidx.lifecycle.viewModelScope
import room.model.RoomArea
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomAreaChangedHandler(
    private val viewModel: BedroomLivingViewModel,
    private val scope: CoroutineScope,
    private val swipeableState: SwipeableState
  ) : Function1<RoomArea, Unit> {
    override operator fun invoke(roomArea: RoomArea) {
        viewModel.viewModelScope.launch {
            viewModel.saveRoomArea(roomArea)
        }
        scope.launch(block = RoomAreaCollectorLambda(swipeableState))
    }
}
