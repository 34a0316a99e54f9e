/*
 * Province-selection handler: it clears the province error, records the province id and resets the
 * city. It then launches FetchCitiesCoroutine for that province in viewModelScope.
 */
package location.information

import androidx.lifecycle.viewModelScope
import app.itemmodels.ItemDataModel
import kotlinx.coroutines.launch

internal class OnPlaceSelected(
    private val viewModel: LocationInformationViewModel
) : Function1<ItemDataModel, Unit> {
    override fun invoke(item: ItemDataModel) {
        viewModel.uiState.value = viewModel.uiState.value.copy(showSelectProvinceError = false)
        // The country is kept; only the dependent city selection is reset.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            selectedProvinceId = item.id,
            selectedCityId = null
        )

        viewModel.viewModelScope.launch {
            FetchCitiesCoroutine(viewModel, item.id).run()
        }
    }
}
