package roomlist

import app.common.result.Result
import app.model.PaginationEntity
import ir.cyvimex.room_list_v2.RoomsListV2ViewModel

/**
 * Local suspend function to check if there is at least one registered room.
 */
private suspend fun RoomsListV2ViewModel.hasRoom() {
        // Fetches page 0, up to 50 rooms across all statuses; one result is enough.
        val result = roomRepository.searchRooms(
            orderStatus = RoomStatusFilter.All.name,
            paginationEntity = PaginationEntity(
                itemsOnPage = 50,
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
