package roomdetail

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal class RoomDetailLoader(private val viewModel: RoomDetailV2ViewModel, private val roomId: Long?) {
    /**
     * Suspends for as long as the favourite-ids flow stays active, so it must run in a coroutine
     * that can be cancelled.
     */
    suspend operator fun invoke() {
        val favoriteRoomsFlow = viewModel.getFavoriteRoomsUseCase.repository.favoriteRoomIds()
        // Keeps the favourite flag of this room in sync with the stored favourite rooms
        favoriteRoomsFlow.collectLatest { favoriteRoomIds ->
            Timber.d("faveRooms: ${favoriteRoomIds.contains(roomId)}")
            viewModel.mutableStateFlow.value = viewModel.mutableStateFlow.value.copy(
                isRoomFavorite = favoriteRoomIds.contains(roomId)
            )
        }
    }
}
