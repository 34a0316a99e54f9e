/*
 * No-argument tap action that sends the captured room's roomId to its callback when invoked.
 */
package app.map.cluster

import app.model.RoomEntity

class RoomIdTapHandler(
    private val onTap: (id: Long) -> Unit,
    private val room: RoomEntity,
) : () -> Unit {

    override fun invoke() {
        onTap.invoke(room.roomId)
    }
}
