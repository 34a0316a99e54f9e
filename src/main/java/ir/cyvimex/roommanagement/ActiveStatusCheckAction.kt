package ir.cyvimex.roommanagement

import app.common.result.Result2
import app.model.HostRoom
import app.model.HostRoomManagementInfo
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ActiveStatusCheckAction(
    private val stateFlow: Result2<HostRoomManagementInfo>,
    private val scope: CoroutineScope,
    private val fragment: RoomManagementFragment,
    private val sheetState: SwipeableState
) : () -> Unit {
    override fun invoke() {
        // Assumes the room info has loaded: any non-Success state fails this cast with
        // ClassCastException.
        val isActive = (stateFlow as Result2.Success<HostRoomManagementInfo>).data.status == HostRoom.RoomStatus.Active
        if (isActive) {
            // The sheet job suspends, so it runs in the scope and the click returns at once.
            scope.launch {
                ActiveRoomSheetJob(sheetState)()
            }
        } else {
            fragment.handleRoomState()
        }
    }
}
