/*
 * Saves room attributes through the view model's data source. It then clears the loading flag and
 * sends either a next-step navigation event or an error event.
 */
package torlatix

import result.Result
import app.bradador.RoomRegistrationEvent
import cynovo.SaveRoomAttributesBody

suspend fun saveRoomAreasCoroutine(
    viewModel: KitchenFacilitiesViewModel,
    request: SaveRoomAttributesBody
) {
    val result = viewModel.dataSource.state.save(request)
    // A result that is neither Success nor Failure leaves showLoading set and sends no event.
    if(result is Result.Success) {
        viewModel.uiState.value = viewModel.uiState.value.copy(showLoading = false)
        // A missing roomId is sent as 0.
        viewModel.eventChannel.send(
            RoomRegistrationEvent.NavigateToNextStep(
                roomId = viewModel.uiState.value.roomId ?: 0L
            )
        )
    } else if(result is Result.Failure) {
        viewModel.uiState.value = viewModel.uiState.value.copy(showLoading = false)
        viewModel.eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
    }
}
