/*
 * Callback that sends the Dismiss event to the view model each time it is invoked.
 */
package app.card.screen

class DismissSheetLambda(
    private val viewModel: WalletViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(CardScreenEvent.Dismiss)
    }
}
