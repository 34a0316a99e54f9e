package ir.cyvimex.roommanagement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import hostrequest.HostRequestBottomSheet
import kotlinx.coroutines.CoroutineScope
import model.RoomInfo
import sheet.SheetState
import y.s0_2

class BottomSheetContentLambda2(
    private val viewState: MutableState<AvailabilityState>,
    private val filterTab: SheetState,
    private val scope: CoroutineScope,
    private val sheetState: s0_2,
    private val roomFragment: RoomManagementFragment
) {
    @Composable
    fun Content() {
        // When dataOrNull gives null, both isActive and canSelectImmediately end up false.
        val room = viewState.value.roomDetail.dataOrNull()
        val isActive = room?.status == RoomInfo.Status.Active
        val canSelectImmediately = room?.isInstantBooking == true
        // Handlers are remembered on everything they capture, so the sheet gets stable callbacks
        // until one of those inputs changes.
        HostRequestBottomSheet(
            Modifier.fillMaxWidth(1f),
            viewState.value.color,
            isActive,
            canSelectImmediately,
            filterTab.isVisible,
            remember(scope, sheetState, filterTab, roomFragment) {
                RoomSubmitHandler(scope, roomFragment, sheetState, filterTab)
            },
            remember(scope, filterTab) { RefreshRoomsAction(scope, filterTab) }
        )
    }
}
