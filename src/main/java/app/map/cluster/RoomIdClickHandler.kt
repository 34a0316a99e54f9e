/*
 * No-argument click action that passes the captured room's roomId to its callback.
 */
package app.map.cluster

import app.model.RoomEntity

class RoomIdClickHandler(
    private val onClick: (id: Long) -> Unit,
    private val room: RoomEntity,
) : () -> Unit {

    override fun invoke() {
        onClick.invoke(room.roomId)
    }
}
