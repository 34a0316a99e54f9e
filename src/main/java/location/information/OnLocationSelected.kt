/*
 * Country-selection handler: it clears the country error and records the country id. It resets the
 * province and city, then loads that country's provinces in a coroutine.
 */
package location.information

import androidx.lifecycle.viewModelScope
import app.itemmodels.ItemDataModel
import kotlinx.coroutines.launch

internal class OnLocationSelected(
    private val viewModel: LocationInformationViewModel
) : Function1<ItemDataModel, Unit> {
    override fun invoke(item: ItemDataModel) {
        viewModel.uiState.value = viewModel.uiState.value.copy(showSelectCountryError = false)
        // Province and city are nulled, so that no selection made under a previous country stays
        // set.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            selectedCountryId = item.id,
            selectedProvinceId = null,
            selectedCityId = null
        )

        // The fetch starts only after the state write, so uiState already holds the new country
        // while the provinces load.
        viewModel.viewModelScope.launch {
            FetchProvincesCoroutine(viewModel, item.id).run()
        }
    }
}
