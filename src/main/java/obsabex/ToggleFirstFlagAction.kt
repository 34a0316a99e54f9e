/*
 * Flips hasPublicBathroom in a copy of the view model's state; the checked argument is not read,
 * so any call on a false state sets true.
 */
package obsabex

internal class ToggleFirstFlagAction(
    private val viewModel: BathroomViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val currentState = viewModel.uiState.value
        viewModel.uiState.value = currentState.copy(
            hasPublicBathroom = !currentState.hasPublicBathroom
        )
    }
}
