/*
 * Callback that clears errorMessage in the fragment view model's state and leaves the other fields
 * unchanged.
 */
package ir.cyvimex.roommanagement

class ClearErrorAction(
    private val roomFragment: RoomManagementFragment,
) : () -> Unit {
    override fun invoke() {
        val state = roomFragment.viewModel.state
        state.value =
            state.value.copy(
                errorMessage = null
            )
    }
}
