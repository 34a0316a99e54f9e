/*
 * Fetches one page of rooms through the view model's room repository and writes the outcome into
 * its state flow, merging fetched rooms into the paged state on success or attaching the error
 * code and message on failure.
 */
package app.listeners

import app.common.result.Result
import app.common.result.toMessage
import app.model.PaginationEntity
import app.rooms.mapper.toRoomStateModel
import ir.cyvimex.favorite.FavoriteListViewModel

class FetchFavoritesContinuation(
    private val page: Int,
    private val viewModel: FavoriteListViewModel,
) {
    suspend operator fun invoke() {
        // Page 0 starts over, so rooms is reset to the shared initial state before the request.
        if (page == 0) {
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(rooms = FavoriteState.roomsDiff)
        }
        when (val result = viewModel.roomRepository.getProfileById(PaginationEntity(10, page))) {
            is Result.Success -> viewModel.stateFlow.value = viewModel.stateFlow.value.run {
                // Each fetched item is paired with 0 before mapping, and the page size requested
                // is 10.
                copy(rooms = rooms.mergeData(result.value.map { toRoomStateModel(it to 0) }))
            }
            is Result.Failure -> viewModel.stateFlow.value = viewModel.stateFlow.value.run {
                copy(
                    rooms = rooms.withError(
                        result.errorCode,
                        result.error.toMessage(),
                    ),
                )
            }
        }
    }
}
