/*
 * A sealed hierarchy of actions for room detail state, so a when over it can be exhaustive. Each
 * case carries the data it needs.
 */
package renmevex

import app.itemmodels.CheckBoxItemDataModel
import app.room2.RoomAttribute
import room.model.RoomDetail

sealed class RoomDetailAction {
    data class ToggleCheckbox(val itemId: Long) : RoomDetailAction()
    data class SetAllAttributes(val allAttributes: List<RoomAttribute>) : RoomDetailAction()
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : RoomDetailAction()
    data class UpdateItemDescription(val item: CheckBoxItemDataModel) : RoomDetailAction()

    /**
     * Reset needs no data, so one shared object serves every use.
     */
    object Reset : RoomDetailAction()
}
