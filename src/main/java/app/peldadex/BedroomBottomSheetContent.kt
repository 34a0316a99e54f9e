/*
 * Shows the add-bedroom sheet, filled from the screen state and the selected area id.
 */
package app.peldadex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui2.SwipeableState
import amenities.AddRoomAreaBottomSheet
import androidx.compose.ui.res.stringResource
import app.R
import kotlinx.coroutines.CoroutineScope
import listing.AreaType

@Composable
fun ColumnScope.BedroomBottomSheetContent(
    holder: SwipeableState,
    viewModel: BedroomLivingViewModel,
    scope: CoroutineScope,
    roomIdState: MutableState<Long?>,
    layoutState: MutableState<BedroomAndLivingRoomState>
) {
    // listingId falls back to 0 when the state has no roomId. roomArea is null when roomAreas
    // holds no list or no area matches the selected id.
    AddRoomAreaBottomSheet(
        title = stringResource(R.string.add_bedroom),
        listingId = layoutState.value.roomId ?: 0L,
        roomId = roomIdState.value,
        roomType = AreaType.BedRoom,
        roomArea = layoutState.value.roomAreas.getOrNull()
            ?.firstOrNull { it.id == roomIdState.value },
        isVisible = holder.isVisible(),
        onChanged = remember(viewModel, scope, holder) {
            // The remember keys keep each callback until its view model, scope or sheet state
            // changes.
            RoomAreaChangedHandler(viewModel, scope, holder)
        },
        onAddClicked = remember(scope, holder) {
            // Add collapses this sheet through a launched coroutine.
            LaunchEffectAction(scope, holder)
        }
    )
}
