/*
 * Passes the edit sheet the room area whose id matches the current selection, along with the
 * sheet's visibility. Saving hands the area to the view model and then hides the sheet. The other
 * action collapses the sheet through ScopeLaunchAction.
 */
package obsabex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import designsystem.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.model.RoomArea

@Composable
fun BathroomSheetContent2(
    id: Long,
    viewModel: BathroomViewModel,
    formState: State<BathroomState>,
    scope: CoroutineScope,
    selectedId: MutableState<Long?>,
    sheetState: BottomSheetState
) {
    // This is null when nothing is selected, when roomAreas() gives null, or when no area has the
    // selected id.
    val selectedRoom = formState.value.roomAreas()?.firstOrNull { it.id == selectedId.value }
    val isVisible = sheetState.isVisible

    BathroomEditSheet(
        id,
        selectedRoom,
        isVisible,
        { roomArea: RoomArea ->
            viewModel.saveRoomArea(roomArea)
            // Hiding is launched after saveRoomArea returns, so it does not wait for anything the
            // save starts.
            scope.launch { sheetState.hide() }
        },
        ScopeLaunchAction(scope, sheetState)
    )
}
