/*
 * Accessor object returning the roomId of the RoomEntity passed in.
 */
package app.map.cluster

import app.model.RoomEntity

object RoomIdProperty {
    fun get(receiver: RoomEntity) = receiver.roomId
}
