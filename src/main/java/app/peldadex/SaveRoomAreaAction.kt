/*
 * Saves one room area stamped with the current room id, then either calls onValueChanged with that
 * id (0 if null) or sends a listing failure event.
 */
package app.peldadex

import Ga.saveHallAndLivingRoom
import Ga.deleteRoomArea
import Ga.saveRoomArea
import app.common.result.Result
import listing.Result as ListingResult
import room.model.RoomArea

suspend fun BedroomLivingViewModel.saveRoomArea(roomArea: RoomArea) {
    val body = roomArea.copy(roomId = state.value.roomId)

    when (val res = roomAreaSaveRepo.repository.saveRoomArea(body)) {
        is Result.Success -> {
            // Only an area sent with id 0 changes a count: "Hall" lowers the living room count,
            // "BedRoom" lowers the bedroom count, and other types change neither.
            if (roomArea.id.toInt() == 0) {
                when (roomArea.roomAreaType) {
                    "Hall" -> decreaseLivingRoomCount()
                    "BedRoom" -> decreaseBedroomCount()
                }
            }
            onValueChanged(state.value.roomId ?: 0L)
        }
        is Result.Failure -> {
            events.send(ListingResult.Failure(res.error))
        }
    }
}
