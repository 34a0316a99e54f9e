package ir.cyvimex.roommanagement

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.toMessage
import app.request.HostRequest

private class SubmitHostRequestHandler(
    private val viewModel: RoomManagementViewModel,
    private val hostRequest: HostRequest
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.repository.submitHostRequest(hostRequest = hostRequest)
        val state = viewModel.state
        // The state is written before the refresh, so the summary and the Completed events are
        // already posted.
        when (result) {
            is Result.Success -> {
                state.value = state.value.copy(
                    hostRequestSent = ConsumableEvent(hostRequest.summary()),
                    inProgress = ConsumableEvent(AvailabilityState.SaveProgress.Completed)
                )
                // Room requests are refreshed only after a successful submit.
                viewModel.fetchRoomRequests()
            }

            is Result.Failure -> {
                // NoProgress ends the progress indicator when the submit fails.
                state.value = state.value.copy(
                    error = ConsumableEvent(result.error.toMessage()),
                    inProgress = ConsumableEvent(AvailabilityState.SaveProgress.NoProgress)
                )
            }
        }
    }
}
