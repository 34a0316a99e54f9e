/*
 * Detailed-address edit handler: each change first clears the detailed-address error flag, then
 * stores the new text in uiState.
 */
package location.information

internal class UpdateFieldText(
    private val viewModel: LocationInformationViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.uiState.value = viewModel.uiState.value.copy(showDetailedAddressError = false)
        viewModel.uiState.value = viewModel.uiState.value.copy(detailedAddress = it)
    }
}
