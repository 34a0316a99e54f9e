/*
 * Defines every input the room capacity view model receives: check-in and check-out hours as
 * strings, person and night counts as integers, a room detail to read attributes from, and confirm
 * and close actions.
 */
package app.roomcapacity

import room.model.RoomDetail

sealed class RoomCapacityEvent {
    data class SelectCheckInStartTime(val hour: String): RoomCapacityEvent()
    data class SelectCheckInEndTime(val hour: String): RoomCapacityEvent()
    data class SelectCheckOutTime(val hour: String): RoomCapacityEvent()
    data class SetRoomPersonCount(val count: Int): RoomCapacityEvent()
    data class SetRoomExtraPersonCount(val count: Int): RoomCapacityEvent()
    data class SetMinBookingNights(val nights: Int): RoomCapacityEvent()
    data class SetMaxBookingNights(val nights: Int): RoomCapacityEvent()
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail): RoomCapacityEvent()
    object Confirm: RoomCapacityEvent()
    object Close: RoomCapacityEvent()
}
