/*
 * Submits a host request for the room taken from the navigation arguments and reflects the outcome
 * in the view model's state. Success sets a toast, completed save progress and a success message
 * holding the request summary. Failure sets an error message, no progress and an error message.
 */
package ir.cyvimex.roommanagement

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.request.HostRequest

internal class SubmitHostRequestHandler(
    private val viewModel: RoomManagementViewModel,
    private val hostRequest: HostRequest
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.repository.submitHostRequest(viewModel.args.navArg.roomId, hostRequest = hostRequest)
        val state = viewModel.state
        when (result) {
            is Result.Success -> {
                state.value = state.value.copy(
                    toastMessage = ConsumableEvent(hostRequest.summary()),
                    updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.Completed),
                    updateMessage = AvailabilityState.UiMessage.HostRequestMessage(Result2.Ok(hostRequest.summary()))
                )
                // Room requests are refetched only after a successful submit, so the list picks up
                // the new request.
                viewModel.fetchRoomRequests()
            }

            is Result.Failure -> {
                state.value = state.value.copy(
                    errorMessage = ConsumableEvent(result.error.toMessage()),
                    updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.NoProgress),
                    updateMessage = AvailabilityState.UiMessage.HostRequestMessage(Result2.Error(result.error.toMessage(), 1))
                )
            }
        }
    }
}
