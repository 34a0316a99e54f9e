/*
 * Defines the closed set of inputs that RoomDetailViewModel.onEvent handles, so its when over
 * these subtypes needs no else branch. SubmitAmenities carries no data and is therefore a single
 * object.
 */
package telvivio

import app.itemmodels.CheckBoxItemDataModel
import app.room2.RoomAttribute
import room.model.RoomDetail

sealed class RoomDetailEvent {

    data class ProcessRoomDetailAttributes(
        val roomDetail: RoomDetail,
    ) : RoomDetailEvent()

    data class SetAllAttributes(
        val allAttributes: List<RoomAttribute>,
    ) : RoomDetailEvent()

    data class UpdateItemDescription(
        val item: CheckBoxItemDataModel,
    ) : RoomDetailEvent()

    data class ToggleCheckbox(
        val itemId: Long,
    ) : RoomDetailEvent()
    object SubmitAmenities: RoomDetailEvent()
}
