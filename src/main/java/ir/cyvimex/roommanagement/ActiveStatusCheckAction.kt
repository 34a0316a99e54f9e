/*
 * Decides what happens when the room management action fires. If the loaded room's status parses
 * as Active, the bottom sheet is expanded inside a coroutine. Otherwise the fragment's own
 * room-state handling runs.
 */
package ir.cyvimex.roommanagement

import app.common.result.Result2
import app.mapper.RoomStateMapper
import app.model.HostRoom
import ir.cyvimex.remote.model.hostroom.details.HostRoomManagementInfo
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActiveStatusCheckAction(
    private val stateFlow: Result2<HostRoomManagementInfo.Response>,
    private val scope: CoroutineScope,
    private val fragment: RoomManagementFragment,
    private val sheetState: SwipeableState
) : () -> Unit {
    override fun invoke() {
        // Expects the room info to be loaded as Result2.Ok. A missing status becomes an empty
        // string before it is parsed and compared with Active.
        val isActive = RoomStateMapper.parseState((stateFlow as Result2.Ok<HostRoomManagementInfo.Response>).data.roomStatus.orEmpty() to null) == HostRoom.RoomStatus.Active
        if (isActive) {
            scope.launch {
                sheetState.expandSwipeableCoroutine()
            }
        } else {
            RoomManagementFragment.handleRoomState(fragment)
        }
    }
}
