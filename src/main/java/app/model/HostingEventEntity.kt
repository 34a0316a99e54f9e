/*
 * Immutable calendar event for one room: check-in/out flags plus a blocked type. withBlockedType
 * returns a new event that differs only in blockedType.
 */
package app.model

import app.model.HostRoomDay.BlockedType

data class HostingEventEntity(
    val roomId : Long,
    val imageUrl: String,
    val roomName : String,
    val hasCheckIn: Boolean,
    val hasCheckOut : Boolean,
    val blockedType: BlockedType
){
    companion object {
        /**
         * Gives the same result as event.copy(blockedType = blockedType) and leaves the input
         * event unchanged.
         */
        fun withBlockedType(event : HostingEventEntity, blockedType: BlockedType) : HostingEventEntity {
            return HostingEventEntity(
                event.roomId, event.imageUrl, event.roomName, event.hasCheckIn, event.hasCheckOut,
                blockedType
            )
        }
    }
}
