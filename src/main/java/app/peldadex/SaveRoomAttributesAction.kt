/*
 * Sends one request that saves all hall and bedroom areas together with an added "Self" area
 * carrying the mattress and blanket counts. The loading flag is raised first and lowered after
 * either result, each time after the matching event is sent.
 */
package app.peldadex

import Ga.saveHallAndLivingRoom
import Ga.deleteRoomArea
import Ga.saveRoomArea
import app.common.result.Result
import listing.Result as ListingResult
import room.model.RoomArea
import room.model.RoomArea.RoomAttribute
import app.data.room.SaveHallAndBedroomRoomBody

suspend fun BedroomLivingViewModel.saveRoomAttributes() {
    state.value = state.value.copy(showLoading = true)

    val currentState = state.value
    // Goes on only when roomAreas holds a loaded list; otherwise it returns before any request is
    // made.
    val roomAreas = currentState
        .roomAreas
        .getOrNull()
        ?: return

    // Keeps only "Hall" and "BedRoom" areas and drops every attribute whose value is the text "0",
    // so zero-valued attributes are not sent.
    val filteredAreas = roomAreas
        .filter {
            it.roomAreaType == "Hall" || it.roomAreaType == "BedRoom"
        }
        .map {
            it.copy(
                cynoVo = it
                    .cynoVo
                    ?.filter { attr ->
                        attr.value != "0"
                    }
            )
        }

    val body = SaveHallAndBedroomRoomBody(
        roomId = currentState.roomId.toString(),
        roomAreas = filteredAreas + RoomArea(
            0L,
            "Self",
            "Self",
            listOf(
                RoomAttribute(
                    0L,
                    "NumberOfBedSet",
                    null,
                    null,
                    "NumberOfBedSet",
                    null,
                    currentState.mattressDescription,
                    0L,
                    currentState.mattressCount.toString()
                ),
                RoomAttribute(
                    0L,
                    "NumberOfExtraBlanket",
                    null,
                    null,
                    "NumberOfExtraBlanket",
                    null,
                    currentState.blanketDescription,
                    0L,
                    currentState.blanketCount.toString()
                )
            ),
            currentState.roomId
        )
    )

    when (val res = roomAreaSaveRepo.repository.saveHallAndLivingRoom(body)) {
        is Result.Success -> {
            events.send(ListingResult.Idle)
            state.value = state.value.copy(
                showLoading = false
            )
        }

        is Result.Failure -> {
            events.send(ListingResult.Failure(res.error))
            state.value = state.value.copy(showLoading = false)
        }
    }
}
