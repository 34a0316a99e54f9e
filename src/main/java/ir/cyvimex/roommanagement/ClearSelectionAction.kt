package ir.cyvimex.roommanagement

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a view model method that clears the dialog field of the state.
internal class ClearSelectionAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * The bound receiver must be a RoomManagementViewModel, or the cast throws. Only the dialog
     * field becomes null.
     */
    override fun invoke() {
        val viewModel = boundReceiver as RoomManagementViewModel
        val state = viewModel.state
        state.value = state.value.copy(dialog = null)
    }
}
