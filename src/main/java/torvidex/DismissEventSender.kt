/*
 * Callback that sends the Dismiss action to the room rules view model.
 */
package torvidex

class DismissEventSender(private val viewModel: RoomRulesViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(RoomRulesAction.Dismiss)
    }
}
