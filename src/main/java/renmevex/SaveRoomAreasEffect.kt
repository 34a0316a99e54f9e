/*
 * Saves room attributes through the view model's state holder. On either outcome it clears the
 * loading flag, then sends an event to move to the next step or to show the error.
 */
package renmevex

import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import cynovo.SaveRoomAttributesBody

internal suspend fun SaveRoomAreasEffect(
    viewModel: HouseholdFacilitiesViewModel,
    roomAreas: SaveRoomAttributesBody
) {
    when (val result = viewModel.stateHolder.state.saveRoomAttributes(roomAreas)) {
        is Result.Success -> {

            viewModel.state.value = viewModel.state.value.copy(showLoading = false)

            // A missing roomId is sent as 0.
            val roomId = viewModel.state.value.roomId ?: 0L

            viewModel.events.send(RoomRegistrationEvent.NavigateToNextStep(roomId))

        }

        is Result.Failure -> {
            viewModel.state.value = viewModel.state.value.copy(showLoading = false)
            viewModel.events.send(
                RoomRegistrationEvent.ShowError(result.error)
            )
        }
    }
}
