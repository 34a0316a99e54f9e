/*
 * Closed set of actions the screen sends to the view model through onEvent, so a when over it can
 * be exhaustive without an else branch.
 */
package app.bradador.security

import app.itemmodels.CheckBoxItemDataModel
import app.room2.RoomAttribute
import room.model.RoomDetail

sealed class RoomDetailAction {
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : RoomDetailAction()
    data class ToggleCheckbox(val itemId: Long) : RoomDetailAction()
    data class SetAllAttributes(val allAttributes: List<RoomAttribute>) : RoomDetailAction()
    data class UpdateItemDescription(val item: CheckBoxItemDataModel) : RoomDetailAction()
    object EmptyAction : RoomDetailAction()
}
