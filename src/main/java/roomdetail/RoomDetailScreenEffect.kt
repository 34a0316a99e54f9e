/*
 * Watches the list's first visible item index and tells the view model which section is at the
 * top, so the selected tab follows scrolling.
 */
package roomdetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.model.pdp.RoomDetail

internal class RoomDetailScreenEffect(
    private val listState: LazyListState,
    private val roomDetail: RoomDetail?,
    private val viewModel: RoomDetailV2ViewModel
): suspend () -> Unit {
    override suspend fun invoke()  {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                if (!roomDetail?.pdpSections.isNullOrEmpty()) {
                    // An index outside the section list gives null and no event is sent; with 3
                    // sections, index 3 sends nothing.
                    val topInventory =
                        if (index >= 0 && index < roomDetail?.pdpSections?.size!!) {
                            roomDetail?.pdpSections?.get(index)?.sectionType
                        } else {
                            null
                        }
                    if (topInventory != null) {
                        viewModel.onEvent(
                            RoomDetailEvent.UpdateSelectedTabItemBasedOnListScrollState(
                                topInventory
                            )
                        )
                    }
                }
        }
    }
}
