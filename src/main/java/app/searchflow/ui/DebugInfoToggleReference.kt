/*
 * Wraps a view model as a Boolean callback that writes showDebugInfo into a copied state value.
 */
package app.searchflow.ui

internal class DebugInfoToggleReference(
    private val viewModel: DatePickerViewModel
) : (Boolean) -> Unit {
    override fun invoke(isDebugModeEnabled: Boolean) {
        val state = viewModel.state
        state.value = state.value.copy(showDebugInfo = isDebugModeEnabled)
    }
}
