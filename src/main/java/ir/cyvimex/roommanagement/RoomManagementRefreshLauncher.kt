/*
 * Callback that runs the fragment's room-state handling and then collapses the swipeable sheet.
 * The handling finishes synchronously before the collapse is launched in the given scope.
 */
package ir.cyvimex.roommanagement

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomManagementRefreshLauncher(
    private val fragment: RoomManagementFragment,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {

    override fun invoke() {
        RoomManagementFragment.handleRoomState(fragment)
        scope.launch {
            viewModel.collapse()
        }
    }

}
