/*
 * Clears any shown status message by setting updateMessage to null and keeping the other fields.
 */
package ir.cyvimex.roommanagement

internal class ClearLateCheckoutStatusMessageAction(
    private val viewModel: RoomManagementViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.state.value = viewModel.state.value.copy(updateMessage = null)
    }
}
