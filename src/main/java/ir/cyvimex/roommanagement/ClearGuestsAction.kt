package ir.cyvimex.roommanagement

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a view model method that clears the dialog field of the state.
internal class ClearGuestsAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * The cast requires a RoomManagementViewModel receiver. Every state field except dialog keeps
     * its value.
     */
    override fun invoke() {
        val viewModel = boundReceiver as RoomManagementViewModel
        val state = viewModel.state
        state.value = state.value.copy(dialog = null)
    }
}
