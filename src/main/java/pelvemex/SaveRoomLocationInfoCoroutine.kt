/*
 * Saves the location form as a RoomGeoInfo through navigationArgs.source and shows loading around
 * the call. A description is saved only when its flag is set, so an unchecked foot path with typed
 * text saves an empty description. On success it sends a next-step event; on failure it stores the
 * error in state.
 */
package pelvemex

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import app.location.RoomGeoInfo

internal class SaveRoomLocationInfoCoroutine(
    private val viewModel: GeoInformationViewModel
) {
    suspend fun run() {

        // Loading is set before the suspending save so the UI can show it while the save runs;
        // both result branches clear it again.
        viewModel.uiState.value = viewModel.uiState.value.copy(showLoading = true)

        // Create domain model from UI state
        val localRoomGeoInfo = RoomGeoInfo(
            id = viewModel.uiState.value.roomId,
            selectedLatitude = viewModel.uiState.value.selectedLatitude,
            selectedLongitude = viewModel.uiState.value.selectedLongitude,
            locationHasFootPath = viewModel.uiState.value.locationHasFootPath,
            footPathDescription = if (viewModel.uiState.value.locationHasFootPath) viewModel.uiState.value.footPathDescription else "",
            locationHasRuggedRoad = viewModel.uiState.value.locationHasRuggedRoad,
            ruggedRoadDescription = if (viewModel.uiState.value.locationHasRuggedRoad) viewModel.uiState.value.ruggedRoadDescription else ""
        )

        // Save geographical information
        when (val result = viewModel.navigationArgs.source.saveRoomGeoInfo(localRoomGeoInfo)) {
            is Result.Success -> {
                // Loading is cleared before the event is sent, and a null roomId becomes 0L in the
                // event.
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(showLoading = false)
                // Emit the event that moves on to the next step

                viewModel.eventChannel.send(
                    RoomRegistrationEvent.NavigateToNextStep(
                        viewModel.uiState.value.roomId ?: 0L
                    )
                )
            }

            is Result.Failure -> {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(showLoading = false)
                // This copies the latest state, so adding the error keeps the loading change
                // instead of undoing it.
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(error = ConsumableEvent(result.error))
            }
        }
    }
}
