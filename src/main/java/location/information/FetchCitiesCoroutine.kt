package location.information

import app.common.result.Loadable
import app.common.result.Result

class FetchCitiesCoroutine(
    private val viewModel: LocationInformationViewModel,
    private val provinceId: Long,
) {
    suspend fun run() {
        // Loading is shown first; uiState.value is read again after the suspending call, so other
        // fields changed during the request are kept.
        viewModel.uiState.value = viewModel.uiState.value.copy(cities = Loadable.Loading())
        when (val result = viewModel.cityRepository.repository.getCities(provinceId)) {
            is Result.Success -> viewModel.uiState.value = viewModel.uiState.value.copy(cities = Loadable.Success(result.data))
            is Result.Failure -> viewModel.uiState.value = viewModel.uiState.value.copy(cities = Loadable.Failure(result.message))
        }
    }
}
