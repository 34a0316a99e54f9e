/*
 * Lists the inputs that KitchenViewModel.handleEvent reacts to, and the sealed hierarchy lets its
 * when cover every case without an else. SetAllAttributes should come before
 * ProcessRoomDetailAttributes, which builds the checklist from those attributes.
 */
package torlatix

import app.room2.RoomAttribute
import app.itemmodels.CheckBoxItemDataModel
import room.model.RoomDetail

sealed class KitchenEvent {
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : KitchenEvent()
    data class ToggleCheckbox(val itemId: Long) : KitchenEvent()
    data class UpdateItemDescription(val item: CheckBoxItemDataModel) : KitchenEvent()
    object TogglePublicKitchen : KitchenEvent()
    object Submit : KitchenEvent()
    data class SetAllAttributes(val allAttributes: List<RoomAttribute>) : KitchenEvent()
}
