/*
 * Saves a room's address, postal code and selected country, province and city ids through the save
 * repository, then reports the outcome. On success it clears the loading flag and may emit a
 * next-step event; on failure it clears the flag and emits an error event.
 */
package location.information

import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import app.location2.Request

class SaveLocationCoroutine(
    private val viewModel: LocationInformationViewModel,
    private val roomId: Long,
) {
    suspend fun run() {
        // The request is built from this snapshot, so edits made during the save are not sent.
        val state = viewModel.uiState.value
        val request =
            Request(
                address = state.detailedAddress,
                cityId = state.selectedCityId,
                stateId = state.selectedProvinceId,
                roomId = roomId,
                countryId = state.selectedCountryId,
                zipCode = state.postalCode,
            )
        when (val saveResult = viewModel.saveRepository.repository.saveRoomLocationInformation(request)) {
            is Result.Success -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(showLoading = false)
                // If the saved result has no id, no navigation event is sent; only the loading
                // flag is cleared.
                saveResult.value.id?.let { completedRoomId ->
                    viewModel.events.send(RoomRegistrationEvent.NavigateToNextStep(completedRoomId))
                }
            }

            is Result.Failure -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(showLoading = false)
                // The events channel is created with default capacity, so send suspends until a
                // collector of eventFlow receives the event.
                viewModel.events.send(RoomRegistrationEvent.ShowError(saveResult.error))
            }
        }
    }
}
