/*
 * Holds a reference to HostRoom's id property, passed to PagedState.InitialState.
 */
package roomlist

import app.model.HostRoom

internal object RoomIdProperty2 {
    val ROOM_ID = HostRoom::id
}
