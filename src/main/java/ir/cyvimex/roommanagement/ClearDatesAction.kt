package ir.cyvimex.roommanagement

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a view model method that clears the dialog field of the state.
internal class ClearDatesAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Fails with ClassCastException for any other receiver type. The state is copied with only
     * dialog set to null.
     */
    override fun invoke() {
        val viewModel = boundReceiver as RoomManagementViewModel
        val state = viewModel.state
        state.value = state.value.copy(dialog = null)
    }
}
