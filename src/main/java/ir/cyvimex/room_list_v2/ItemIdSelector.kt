/*
 * Supplies each room's id as its stable list-item key.
 */
package ir.cyvimex.room_list_v2

import app.model.HostRoom

internal object ItemIdSelector : (HostRoom) -> Long {
    override fun invoke(room: HostRoom): Long {
        return room.id
    }
}
