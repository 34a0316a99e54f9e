package ir.cyvimex.roommanagement

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a view model method that clears the dialog field of the state.
internal class ResetFiltersAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Throws ClassCastException unless the bound receiver is a RoomManagementViewModel. Only
     * dialog is cleared; other state is kept.
     */
    override fun invoke() {
        val viewModel = boundReceiver as RoomManagementViewModel
        val state = viewModel.state
        state.value = state.value.copy(dialog = null)
    }
}
