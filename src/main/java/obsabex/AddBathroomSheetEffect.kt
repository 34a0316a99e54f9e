package obsabex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import room.model.RoomArea

// Scrolls back to the top and clears the entered bathroom once the sheet is hidden.
suspend fun AddBathroomSheetEffect(
    showSheet: Boolean,
    listState: LazyListState,
    roomId: Long,
    roomAreaState: MutableState<RoomArea>
) {
    // Does nothing while visible, so edits survive until the sheet is dismissed.
    if (showSheet) return

    listState.scrollToItem(0)
    roomAreaState.value = RoomArea(
        id = 0L,
        roomName = "BathRoom",
        roomFaName = "BathRoom",
        cynoVo = listOf(),
        listingId = roomId
    )
}
