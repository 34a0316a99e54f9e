/*
 * Defines the actions the cancellation-rules view model handles: picking a rule by id, pressing
 * save, and supplying a room's details.
 */
package evrolor

import room.model.RoomDetail

sealed class CancellationRulesEvent {
    data class SetCancelRuleType(val id: Long) : CancellationRulesEvent() {
        override fun toString(): String = "SetCancelRuleType(id=$id)"
    }
    object SaveClicked : CancellationRulesEvent()

    data class RoomDetailAttributes(val roomDetail: RoomDetail) : CancellationRulesEvent() {
        override fun toString(): String = "ProcessRoomDetailAttributes(roomDetail=$roomDetail)"
    }
}
