/*
 * Keeps the home screen's favorites in step with the repository by combining its favorite-id flow
 * with the screen state; each emission stores the ids, sets every listed room's flag in place, and
 * writes the items back.
 */
package app.booking.ui2

import app.common.result.Result2
import ir.cyvimex.home.HomeViewModel
import kotlinx.coroutines.flow.combine

internal suspend fun HomeViewModel.handleFavorites() {
    combine(
        roomRepository.favoriteRoomIds,
        state
    ) { favorites, currentState ->

        state.value = state.value.copy(
            favoriteRooms = favorites
        )
        // Mark each room's favorite flag from the latest favorites
        currentState.homeItems.also {
            if (it is Result2.Ok) {
                it.data.forEach {
                    // Categories without rooms are skipped.
                    it.rooms?.forEach { room ->
                        room.isFavorite = favorites.contains(room.roomId)
                    }
                }
            }
        }
    }.collect {
        state.value = state.value.copy(
            homeItems = it
        )
    }
}
