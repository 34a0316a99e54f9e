/*
 * Postal-code edit handler that stores the text only while it is at most 10 characters long.
 */
package location.information

internal class UpdateFieldTextLimited(
    private val viewModel: LocationInformationViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Longer input is dropped and the old value kept. For example, an 11-character entry
        // leaves postalCode unchanged.
        if (it.length <= 10) {
            viewModel.uiState.value = viewModel.uiState.value.copy(postalCode = it)
        }
    }
}
