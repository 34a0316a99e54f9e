/*
 * Defines the actions for room detail state: replace the whole detail, edit its name or
 * description, or reset.
 */
package roomname

import room.model.RoomDetail

sealed class RoomDetailAction {
    data class SetRoomDetail(val value: RoomDetail) : RoomDetailAction()
    data class UpdateRoomName(
        val value: String,
    ) : RoomDetailAction()

    data class UpdateRoomDescription(
        val value: String,
    ) : RoomDetailAction()

    object ResetAction : RoomDetailAction()
}
