/*
 * Renders the host-request bottom sheet. It works out from viewState whether the loaded room is
 * Active, and passes the sheet a submit handler and a refresh action, both kept across
 * recompositions by remember.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import hostrequest.HostRequestBottomSheet
import kotlinx.coroutines.CoroutineScope
import app.mapper.RoomStateMapper
import app.model.HostRoom
import app.ui2.SwipeableState

class BottomSheetContentLambda2(
    private val viewState: State<AvailabilityState>,
    private val filterTab: SwipeableState,
    private val scope: CoroutineScope,
    private val sheetState: LazyListState,
    private val roomFragment: RoomManagementFragment
) {
    @Composable
    fun Content() {
        // When getOrNull gives null, isActive is false.
        val room = viewState.value.roomDetail.getOrNull()
        // A missing roomStatus is passed as an empty string paired with null; only a parsed Active
        // makes isActive true.
        val isActive = room?.let { RoomStateMapper.parseState(it.roomStatus.orEmpty() to null) } == HostRoom.RoomStatus.Active
        HostRequestBottomSheet(
            Modifier.fillMaxWidth(1f),
            isActive,
            filterTab.isVisible(),
            remember(scope, sheetState, filterTab, roomFragment) {
                // Rebuilt only when one of its four keys changes, so the sheet keeps the same
                // handler between recompositions.
                RoomSubmitHandler(scope, roomFragment, sheetState, filterTab)
            },
            remember(scope, filterTab) { RefreshRoomsAction(scope, filterTab) }
        )
    }
}
