/*
 * Loads the cities of one province into the view model's state: marks them loading, waits for the
 * repository, then stores either the list or the error.
 */
package location.information

import app.common.result.Result2
import app.common.result.Result

class FetchCitiesCoroutine(
    private val viewModel: LocationInformationViewModel,
    private val provinceId: Long,
) {
    suspend fun run() {
        viewModel.uiState.value = viewModel.uiState.value.copy(cities = Result2.Loading())
        // Each copy rereads uiState after the suspending call, so changes to other fields made in
        // the meantime are kept.
        when (val result = viewModel.cityRepository.repository.getCities(provinceId)) {
            is Result.Success -> viewModel.uiState.value = viewModel.uiState.value.copy(cities = Result2.Ok(result.value))
            is Result.Failure -> viewModel.uiState.value = viewModel.uiState.value.copy(cities = Result2.Error(result.error))
        }
    }
}
