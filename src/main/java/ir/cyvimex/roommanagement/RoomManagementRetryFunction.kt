/*
 * Callback that moves the ShowcaseManager on to its next step on each call.
 */
package ir.cyvimex.roommanagement

class RoomManagementRetryFunction(
    private val viewModel: ShowcaseManager,
) : () -> Unit {

    override fun invoke() {
        viewModel.gotoNextStep()
    }

}
