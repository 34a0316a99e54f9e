/*
 * Callback that toggles a room's favourite status by flipping roomId's membership in favoriteRooms
 * at once, then launching a view model coroutine that calls addRoomToFavorites.
 */
package ir.cyvimex.home

import androidx.lifecycle.viewModelScope
import app.booking.ui2.addRoomToFavorites
import app.booking.ui2.HomeScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ToggleFavoriteLambda(
    private val fragment: HomeFragment,
) : Function1<Long, Unit> {
    override fun invoke(roomId: Long) {
        val viewModel: HomeViewModel = fragment.viewModel
        val state: MutableStateFlow<HomeScreenState> = viewModel.state
        // This is the set from before the toggle, and addRoomToFavorites receives it; with {1, 2}
        // and roomId 2, state becomes {1} while {1, 2} is passed.
        val favoriteRooms: Set<Long> = state.value.favoriteRooms
        state.value = state.value.copy(
            favoriteRooms = if (favoriteRooms.contains(roomId)) favoriteRooms - roomId else favoriteRooms + roomId,
        )
        // State is updated before the launch, so the UI shows the toggle before the call finishes.
        viewModel.viewModelScope.launch {
            viewModel.addRoomToFavorites(roomId, favoriteRooms)
        }
    }
}
