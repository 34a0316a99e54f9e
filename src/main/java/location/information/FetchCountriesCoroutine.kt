/*
 * Loads the country list into the view model's state: marks it loading, waits for the repository,
 * then stores either the list or the error.
 */
package location.information

import app.common.result.Result2
import app.common.result.Result

class FetchCountriesCoroutine(
    private val viewModel: LocationInformationViewModel,
) {
    suspend fun run() {
        // Reloading the countries also clears the current selections.
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                countries = Result2.Loading(),
                selectedProvinceId = null,
                selectedCountryId = null,
                selectedCityId = null,
            )
        // State is reread after the suspending call, so edits made in the meantime are kept; a
        // failure still leaves all selections cleared.
        when (val result = viewModel.countryRepository.repository.getCountries()) {
            is Result.Success -> viewModel.uiState.value = viewModel.uiState.value.copy(countries = Result2.Ok(result.value))
            is Result.Failure -> viewModel.uiState.value = viewModel.uiState.value.copy(countries = Result2.Error(result.error))
        }
    }
}
