/*
 * A no-argument callback that opens the room detail screen for the bound room's id.
 */
package ir.cyvimex.search.result

import app.model.RoomEntity2

class OpenSearchResultAction(
    private val fragment: SearchResultFragment,
    private val room: RoomEntity2,
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToRoomDetail(room.id)
    }
}
