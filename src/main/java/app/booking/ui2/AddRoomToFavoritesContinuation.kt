/*
 * Calls the room repository's cancelOrder for the room and, only on failure, flips that room in
 * the supplied favorites set and posts either a sign-in event or an error event; success changes
 * nothing.
 */
package app.booking.ui2

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.model.EmptySerializable
import error.ErrorCodes
import ir.cyvimex.home.HomeViewModel

internal suspend fun HomeViewModel.addRoomToFavorites(roomId: Long, currentFavorites: Set<Long>) {
    val r = roomRepository.cancelOrder(roomId)
    if (r is Result.Failure) {
        // On failure, toggle the room within the given favorites set
        state.value = state.value.copy(
            favoriteRooms = currentFavorites.run {
                // E.g. with {1, 2}, room 2 gives {1}, and room 3 gives {1, 2, 3}.
                if (contains(roomId)) this - roomId
                else this + roomId
            }
        )
        if (r.error == ErrorCodes.error1302) {
            state.value = state.value.copy(
                navigateToAuthentication = ConsumableEvent(EmptySerializable())
            )
        } else {
            state.value = state.value.copy(
                error = ConsumableEvent(r.error)
            )
        }
    }
}
