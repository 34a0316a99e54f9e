package pelnolia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

/**
 * The step's list: the room's pool areas (each opens [showItemPickerMessage], the pool sheet, to edit
 * it), its parking areas (each opens [bottomSheetState], the parking sheet), the outside-parking
 * row, and the two buttons that open the sheets for a new pool or parking. [onDeleteRoomArea]
 * records the area that a row's edit opens.
 */
internal fun PoolSliderContent(
    uiState: State<PoolAndParkingState>,
    viewModel: PoolAndParkingViewModel,
    scope: CoroutineScope,
    showItemPickerMessage: SwipeableState,
    onDeleteRoomArea: (Long) -> Unit,
    bottomSheetState: SwipeableState,
): LazyListScope.() -> Unit = {
    val pools = uiState.value.poolItems
    items(pools.size) { index ->
        with(AttributeListItems(pools, viewModel, scope, showItemPickerMessage, uiState, onDeleteRoomArea)) { Content(index) }
    }
    val parkings = uiState.value.parkingItems
    items(parkings.size) { index ->
        with(ParkingAreaItems(parkings, viewModel, scope, bottomSheetState, uiState, onDeleteRoomArea)) { Content(index) }
    }
    item { with(ParkingSection(viewModel, uiState)) { Content() } }
    item { with(PoolParkingListItems(scope, showItemPickerMessage, bottomSheetState)) { Content() } }
}
