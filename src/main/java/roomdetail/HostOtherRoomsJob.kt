/*
 * Loads the host's other rooms for this room and publishes the outcome to the view model's shared
 * state flow: Loading first, then either Ok with the room section paired with the fetched rooms,
 * or Error.
 */
package roomdetail

import app.common.result.Result
import app.common.result.Result2
import app.model.PaginationEntity
import app.model.pdp.PdpSection

internal class HostOtherRoomsJob(
    private val viewModel: RoomDetailV2ViewModel,
    private val roomId: Long,
    private val room: PdpSection
) {
    suspend operator fun invoke() {
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            hostRooms = Result2.Loading()
        )

        // Only the first page, with at most ten rooms, is requested; each write copies the latest
        // state so other fields are kept.
        when (val result = viewModel.getHostOtherRoomsUseCase(
            roomId = roomId,
            pagination = PaginationEntity(size = 10, page = 0)
        )) {
            is Result.Success ->
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    hostRooms = Result2.Ok(
                        data = Pair(
                            room,
                            result.value
                        )
                    )
                )

            is Result.Failure -> viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                hostRooms = Result2.Error(error = result.error)
            )
        }
    }
}
