/*
 * Zero-argument callback that passes the captured room's id to onRoomSelected.
 */
package app.search.ui

import app.filter.Room2

class RoomIdCallbackInvoker(
    private val onRoomSelected: (Long) -> Unit,
    private val room: Room2,
) : () -> Unit {
    override fun invoke() = onRoomSelected(room.roomId)
}
