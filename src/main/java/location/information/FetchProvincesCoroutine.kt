/*
 * Loads the provinces of one country into the view model's state, first marking them loading and
 * then storing either the list or the error.
 */
package location.information

import app.common.result.Result2
import app.common.result.Result

class FetchProvincesCoroutine(
    private val viewModel: LocationInformationViewModel,
    private val countryId: Long,
) {
    suspend fun run() {
        // Only the provinces field changes, so any previously selected province or city stays set
        // even after the country changes.
        viewModel.uiState.value = viewModel.uiState.value.copy(provinces = Result2.Loading())
        when (val result = viewModel.provinceRepository.repository.getProvinces(countryId)) {
            is Result.Success -> viewModel.uiState.value = viewModel.uiState.value.copy(provinces = Result2.Ok(result.value))
            is Result.Failure -> viewModel.uiState.value = viewModel.uiState.value.copy(provinces = Result2.Error(result.error))
        }
    }
}
