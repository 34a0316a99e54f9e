/*
 * Clears only the error field of the view model's state, copying the rest unchanged.
 */
package ir.cyvimex.roommanagement

class ResetStateFunction(private val viewModel: RoomManagementViewModel) : Function0<Unit>{
    override fun invoke() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(error = null)
    }
}
