/*
 * Fetches a room's rating points and stores the outcome in the view model state's roomPoints, as
 * Ok with the value or Error with the failure. The detail continuation launches this when the room
 * has comments.
 */
package roomdetail

import kotlinx.coroutines.CoroutineScope

internal class GetRoomPointsContinuation(
    private val viewModel: RoomDetailV2ViewModel,
    private val roomId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs while the rest of the detail state may be changing, so each branch copies the state
        // as it is at write time.
        val pointsResult = viewModel.getRoomPointsUseCase(roomId)
        when (pointsResult) {
            is app.common.result.Result.Success -> {
                viewModel.state.value =
                    viewModel.state.value.copy(
                        roomPoints = app.common.result.Result2.Ok(pointsResult.value)
                    )
            }
            is app.common.result.Result.Failure -> {
                viewModel.state.value =
                    viewModel.state.value.copy(
                        roomPoints = app.common.result.Result2.Error(pointsResult.error)
                    )
            }
        }
    }
}
