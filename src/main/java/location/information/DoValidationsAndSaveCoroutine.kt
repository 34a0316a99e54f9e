/*
 * Checks the location form in the view model's uiState and either starts saving or marks each
 * failing field. A form passes when the detailed address is not blank, the country, province and
 * city ids are neither null nor 0, and the postal code is blank or exactly ten characters long. On
 * a pass it turns on showLoading and launches SaveLocationCoroutine with roomId in viewModelScope.
 */
package location.information

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DoValidationsAndSaveCoroutine(
    private val viewModel: LocationInformationViewModel,
    private val roomId: Long
) {
    fun invoke() {
        if (
            viewModel.uiState.value.detailedAddress.isNullOrBlank().not()
            && (viewModel.uiState.value.selectedCountryId ?: 0L) != 0L
            && (viewModel.uiState.value.selectedProvinceId ?: 0L) != 0L
            && (viewModel.uiState.value.selectedCityId ?: 0L) != 0L
            && (viewModel.uiState.value.postalCode.length == 10 || viewModel.uiState.value.postalCode.isNullOrBlank())
        ) {
            viewModel.uiState.value = viewModel.uiState.value.copy(showLoading = true)

            viewModel.viewModelScope.launch {
                SaveLocationCoroutine(viewModel, roomId).run()
            }
        } else {

            // Each check reads uiState.value again after the previous copy, so several error flags
            // can end up set together; this branch only ever sets flags to true.
            if (viewModel.uiState.value.selectedCountryId == null || viewModel.uiState.value.selectedCountryId == 0L) {
                viewModel.uiState.value = viewModel.uiState.value.copy(showSelectCountryError = true)
            }

            if (viewModel.uiState.value.selectedProvinceId == null || viewModel.uiState.value.selectedProvinceId == 0L) {
                viewModel.uiState.value = viewModel.uiState.value.copy(showSelectProvinceError = true)
            }

            if (viewModel.uiState.value.selectedCityId == null || viewModel.uiState.value.selectedCityId == 0L) {
                viewModel.uiState.value = viewModel.uiState.value.copy(showSelectCityError = true)
            }

            if (viewModel.uiState.value.detailedAddress.isNullOrBlank()) {
                viewModel.uiState.value = viewModel.uiState.value.copy(showDetailedAddressError = true)
            }

            if (viewModel.uiState.value.postalCode.isNullOrBlank().not()
                && viewModel.uiState.value.postalCode.length != 10
            ) {
                viewModel.uiState.value = viewModel.uiState.value.copy(showPostalCodeError = true)
            }
        }
    }
}
