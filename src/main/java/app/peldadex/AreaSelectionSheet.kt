/*
 * Builds the content of a room-area sheet from the selected id and the current area state, then
 * passes it all to AddRoomAreaBottomSheet. Choosing an area saves it through viewModel2 and
 * collapses the sheet, while choosing a room count only collapses it.
 */
package app.peldadex

import amenities.AddRoomAreaBottomSheet
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listing.AreaType
import androidx.compose.ui.res.stringResource
import room.model.RoomArea

class AreaSelectionSheet(
    val viewModel: SwipeableState, val viewModel2: BedroomLivingViewModel,
    val scope: CoroutineScope, val selectedAreaId: MutableState<Long?>,
    val areasState: MutableState<BedroomAndLivingRoomState>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val title = stringResource(2131886154)
        val areaId = selectedAreaId.value
        // A missing roomId falls back to 0L.
        val roomId = areasState.value.roomId ?: 0L
        val areaType = AreaType.Hall
        val list = areasState.value.roomAreas.getOrNull()
        // This is null if the area list is absent or no area has the selected id.
        val selectedArea = list?.firstOrNull { it.id == selectedAreaId.value }
        val currentRoom = viewModel.isVisible()
        // Saving is launched in viewModel2.viewModelScope and collapsing in scope, so the two run
        // independently and neither waits for the other.
        val onRoomAreaSelected: (RoomArea) -> Unit = { roomArea ->
            viewModel2.viewModelScope.launch { viewModel2.saveRoomArea(roomArea) }
            scope.launch { viewModel.collapse() }
        }
        val onRoomCountSelected: () -> Unit = {
            scope.launch { viewModel.collapse() }
        }
        AddRoomAreaBottomSheet(title, roomId, areaId, areaType, selectedArea, currentRoom, onRoomAreaSelected, onRoomCountSelected)
    }
}
