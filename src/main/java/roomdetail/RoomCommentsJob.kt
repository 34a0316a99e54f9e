/*
 * Loads the room's comments and publishes them as roomComments in the view model's state flow,
 * setting Loading first and then Ok with the data or Error.
 */
package roomdetail

import app.common.result.Result
import app.common.result.Result2
import app.model.PaginationEntity

internal class RoomCommentsJob(
    private val viewModel: RoomDetailV2ViewModel,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            roomComments = Result2.Loading()
        )
        // Only the first page, with at most three comments, is requested; no further pages are
        // fetched here.
        when (val result = viewModel.getRoomCommentsUseCase(
            roomId = roomId,
            paginationEntity = PaginationEntity(
                size = 3,
                page = 0
            )
        )) {
            is Result.Success -> viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                roomComments = Result2.Ok(data = result.value)
            )

            is Result.Failure -> viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                roomComments = Result2.Error(error = result.error)
            )
        }
    }
}
