/*
 * Setter for the locationHasFootPath flag. It replaces the whole uiState with a copy that changes
 * only that field.
 */
package pelvemex

class SetSecondFlagState(
    val viewModel: GeoInformationViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.uiState.value = viewModel.uiState.value.copy(locationHasFootPath = value)
    }
}
