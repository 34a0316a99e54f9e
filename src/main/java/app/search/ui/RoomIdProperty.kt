/*
 * Holds a property reference to Room2.roomId that can be called as a getter on any Room2.
 */
package app.search.ui

import app.filter.Room2

internal object RoomIdProperty {
    val ROOM_ID_PROPERTY = Room2::roomId
}
