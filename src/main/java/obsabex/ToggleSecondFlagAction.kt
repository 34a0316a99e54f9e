/*
 * Flips hasPublicToilet by copying the view model's state; checked is unused, so a true state
 * becomes false whatever value is passed.
 */
package obsabex

internal class ToggleSecondFlagAction(
    private val viewModel: BathroomViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val currentState = viewModel.uiState.value
        viewModel.uiState.value = currentState.copy(
            hasPublicToilet = !currentState.hasPublicToilet
        )
    }
}
