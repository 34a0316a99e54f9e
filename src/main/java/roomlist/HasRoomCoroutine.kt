package roomlist

import app.common.result.Result
import app.model.PaginationEntity
import ir.cyvimex.room_list_v2.RoomListV2ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Local suspend function to check if there is at least one registered room.
 */
private suspend fun RoomListV2ViewModel.hasRoom() {
        // Fetches page 0, up to 50 rooms across all statuses; one result is enough.
        val result = hostRoomRepository.searchRooms(
            query = RoomStatusFilter.All.name,
            pagination = PaginationEntity(
                size = 50,
                page = 0
            ),
        )

        when (result) {
            is Result.Success -> {
                // An empty first page sets the flag back to false.
                mutableState.value = mutableState.value.copy(
                    hasRegisteredRoomBefore = result.value.isNotEmpty()
                )
            }

            is Result.Failure -> {
                // State stays unchanged on failure
            }

            else -> {}
        }
    }

/** The view model's launch of [hasRoom]. */
class HasRoomCoroutine(private val viewModel: RoomListV2ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.hasRoom()
}
