/*
 * Resets the state's error to null through copy and leaves the rest untouched.
 */
package ir.cyvimex.roommanagement

class ResetDraftFunction(private val viewModel: RoomManagementViewModel) : Function0<Unit>{
    override fun invoke() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(error = null)
    }
}
