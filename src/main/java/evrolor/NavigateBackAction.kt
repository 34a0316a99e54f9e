/*
 * Click handler that sends SaveClicked to the view model on each invocation.
 */
package evrolor

class NavigateBackAction(
    private val viewModel: CancellationRulesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(CancellationRulesEvent.SaveClicked)
    }
}
