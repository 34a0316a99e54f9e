/*
 * Click handler that sends ResetAction to the view model's onEvent.
 */
package roomname

class SubmitAction(
    private val viewModel: RoomNameViewModel,
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.onEvent(RoomDetailAction.ResetAction)
    }
}
