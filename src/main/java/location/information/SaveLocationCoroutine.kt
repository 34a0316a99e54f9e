package location.information

import app.common.result.Result
import app.bradador.BradaDorEvent
import model.LocationRequest

class SaveLocationCoroutine(
    private val viewModel: LocationInformationViewModel,
    private val roomId: Long,
) {
    suspend fun run() {
        // One snapshot is sent; the selected ids may still be null and are passed through
        // unchanged.
        val state = viewModel.uiState.value
        val request =
            LocationRequest(
                addressDetailed = state.detailedAddress,
                cityId = state.selectedCityId,
                provinceRegionId = state.selectedProvinceId,
                roomId = roomId,
                countryId = state.selectedCountryId,
                postalCode = state.postalCode,
            )
        when (val saveResult = viewModel.saveRepository.repository.saveLocationInformation(request)) {
            is Result.Success -> {
                // isSaving is cleared before send, which waits for a collector on this channel and
                // could otherwise hold the flag.
                viewModel.uiState.value = viewModel.uiState.value.copy(isSaving = false)
                // Without an id in the response the screen stays put and shows no error.
                saveResult.data.id?.let { completedRoomId ->
                    viewModel.events.send(BradaDorEvent.NavigateToNextStep(completedRoomId))
                }
            }

            is Result.Failure -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isSaving = false)
                viewModel.events.send(BradaDorEvent.ShowError(saveResult.message))
            }
        }
    }
}
