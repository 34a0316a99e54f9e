/*
 * When invoked, sends the Dismiss action to the room price view model.
 */
package app.bradador.ui

class SendScreenAction(private val viewModel: RoomPriceViewModel) : () -> Unit {
    override fun invoke() = viewModel.onEvent(RoomPriceAction.Dismiss)
}
