/*
 * Setter for the locationHasRuggedRoad flag. It replaces the whole uiState with a copy that
 * changes only that field.
 */
package pelvemex

class SetFirstFlagState(
    val viewModel: GeoInformationViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.uiState.value = viewModel.uiState.value.copy(locationHasRuggedRoad = value)
    }
}
