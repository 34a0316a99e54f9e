/*
 * Deletes a room area through the save repository, then either calls onValueChanged with the
 * current room id (0 when it is null) or sends the error as a listing failure event.
 */
package app.peldadex

import Ga.saveHallAndLivingRoom
import Ga.deleteRoomArea
import Ga.saveRoomArea
import app.common.result.Result
import listing.Result as ListingResult

suspend fun BedroomLivingViewModel.deleteRoomArea(areaId: Long) {
    when (val result = roomAreaSaveRepo.repository.deleteRoomArea(areaId)) {
        is Result.Success -> {
            onValueChanged(state.value.roomId ?: 0L)
        }
        is Result.Failure -> {
            events.send(
                ListingResult.Failure(
                    result.error
                )
            )
        }
    }
}
