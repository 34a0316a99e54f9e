/*
 * Checks the bathroom screen's state and, if the check passes, builds a save request and launches
 * SaveRoomAreasAction with it. It reads uiState once and works from that snapshot. It then turns
 * the listed areas, plus an extra "Self" area carrying the public flags, into one
 * SaveBathroomAttributes payload.
 */
package obsabex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.room.attributes.SaveBathroomAttributes
import app.common.result.AppError
import app.bradador.RoomRegistrationEvent

internal class ValidateInputsAndSave(
    private val viewModel: BathroomViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState.value
        // The check needs at least one bathroom area or a public toilet. A public bathroom alone,
        // with no areas, still fails. On failure the loading flag is never set.
        if (state.getBathroomAreas().isEmpty() && !state.hasPublicToilet) {
            // Because the channel has no buffer, this send suspends until the screen collects the
            // event.
            viewModel.eventChannel.send(
                RoomRegistrationEvent.ShowError(
                    AppError.ResourceError(app.bradador.R.string.saving_error)
                )
            )
            return
        }

        viewModel.uiState.value = state.copy(showLoading = true)

        val attributes = mutableListOf<SaveBathroomAttributes.RoomAttribute>()
        val serverAttributes = state.allAttribute

        if (state.hasPublicBathroom) {
            // The attribute id comes from the server list, matched by name. If no entry is named
            // HasPublicBathroom, the flag is dropped without an error.
            val attr = serverAttributes.firstOrNull { it.attributeName == "HasPublicBathroom" }
            if (attr != null) {
                attributes.add(
                    SaveBathroomAttributes.RoomAttribute(
                        id = 0L,
                        roomAreaId = 0L,
                        attributeId = attr.attributeId.toString(),
                        attributeName = "HasPublicBathroom",
                        value = "1"
                    )
                )
            }
        }
        if (state.hasPublicToilet) {
            val attr = serverAttributes.firstOrNull { it.attributeName == "HasPublicToilet" }
            if (attr != null) {
                attributes.add(
                    SaveBathroomAttributes.RoomAttribute(
                        id = 0L,
                        roomAreaId = 0L,
                        attributeId = attr.attributeId.toString(),
                        attributeName = "HasPublicToilet",
                        value = "1"
                    )
                )
            }
        }

        // The public flags travel in this extra area with 0 ids. It falls back to room 0 when
        // roomId is null.
        val selfArea = SaveBathroomAttributes.RoomArea(
            roomId = state.roomId ?: 0L,
            roomAreaType = "Self",
            cynoVo = attributes
        )

        // Attributes with the value "0" are left out of the request.
        val allAreas = state.getBathroomAreas().map { room ->
            room.copy(cynoVo = room.cynoVo?.filter { it.value != "0" })
        }.map { room ->
            SaveBathroomAttributes.RoomArea(
                roomId = room.roomId,
                roomAreaType = room.roomAreaType,
                cynoVo = room.cynoVo?.map {
                    // For example, an area with HasBathtub "1" and HasShower "0" gets here with
                    // only HasBathtub, and an area with a null cynoVo stays null.
                    SaveBathroomAttributes.RoomAttribute(
                        id = it.id,
                        roomAreaId = it.roomAreaId,
                        attributeId = it.attributeId,
                        attributeName = it.attributeName,
                        value = it.value,
                    )
                }
            )
        } + selfArea

        val payload = SaveBathroomAttributes(
            roomId = state.roomId ?: 0L,
            roomAreas = allAreas
        )

        // The save runs in viewModelScope rather than the given scope, so invoke returns without
        // waiting and the save is cancelled with the ViewModel.
        viewModel.viewModelScope.launch(block = SaveRoomAreasAction(viewModel, payload))
    }
}
