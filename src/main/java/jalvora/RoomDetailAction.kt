/*
 * Defines a closed set of room detail actions, so a when over them can be exhaustive; each
 * data-carrying action holds the id, model, room or list it applies to.
 */
package jalvora

import app.itemmodels.CheckBoxItemDataModel
import room.model.RoomDetail
import app.room2.RoomAttribute

sealed class RoomDetailAction {
    data class ToggleCheckbox(val itemId: Long) : RoomDetailAction()
    /**
     * Reset carries no data, so one object instance serves every use.
     */
    object Reset : RoomDetailAction()
    data class UpdateItemDescription(val item: CheckBoxItemDataModel) : RoomDetailAction()
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : RoomDetailAction()
    data class SetAllAttributes(val allAttributes: List<RoomAttribute>) : RoomDetailAction()
}
