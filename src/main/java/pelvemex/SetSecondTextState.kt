/*
 * Setter for footPathDescription. It assigns a copied uiState that changes only that field,
 * leaving the others as they were.
 */
package pelvemex

class SetSecondTextState(
    val viewModel: GeoInformationViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.uiState.value = viewModel.uiState.value.copy(footPathDescription = value)
    }
}
