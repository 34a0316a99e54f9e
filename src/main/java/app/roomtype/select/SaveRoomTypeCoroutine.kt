/*
 * Sends the selected room type and rent type for the current room to the API and sets isSaving for
 * the duration of the call. On success it emits a navigation event carrying the returned room id;
 * on failure it emits an error event.
 */
package app.roomtype.select

import app.common.result.Result
import app.bradador.model.SaveRoomTypeBody

suspend fun RoomTypeViewModel.saveRoomType() {
    state.value = state.value.copy(isSaving = true)

    val selectedId = state.value.selectedRoomTypeId
    val roomDetailId = state.value.roomId
    val result = apiClient.source
        .saveRoomType(
            SaveRoomTypeBody(
                roomId = roomDetailId,
                roomTypeId = selectedId,
                roomAreas = listOf(
                    SaveRoomTypeBody.RoomArea(
                        cynoVo = listOf(
                            SaveRoomTypeBody.RoomArea.RoomAttribute(
                                attributeValueId = state.value.selectedRoomRentTypeName,
                            ),
                        ),
                    ),
                ),
            ),
        )

    when (result) {
        is Result.Success -> {
            state.value = state.value.copy(isSaving = false)
            // If the response has no room id, the function returns with no event, though isSaving
            // is already cleared.
            val roomId = result.value.roomId?.toLong() ?: return
            eventChannel.send(RoomTypeEvent.NavigateToNextStep(roomId = roomId))
        }

        is Result.Failure -> {
            state.value = state.value.copy(isSaving = false)
            eventChannel.send(RoomTypeEvent.ShowError(result.error))
        }
    }
}
