/*
 * City-selection handler: it clears the select-city error flag and then stores the picked item's
 * id as selectedCityId in the view model's uiState.
 */
package location.information

import app.itemmodels.ItemDataModel

internal class OnCoordinateUpdated(
    private val viewModel: LocationInformationViewModel
) : Function1<ItemDataModel, Unit> {

    override fun invoke(item: ItemDataModel) {
        viewModel.uiState.value = viewModel.uiState.value.copy(showSelectCityError = false)
        viewModel.uiState.value = viewModel.uiState.value.copy(selectedCityId = item.id)

    }
}
