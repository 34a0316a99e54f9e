/*
 * Holds a reusable property reference to the id member of RoomEntity2.
 */
package app.garvifen

import app.model.RoomEntity2

object RoomIdProperty {
    val ID = RoomEntity2::id
}
