/*
 * Callback that passes null to the view model's changeSelectedDaysDiscounts when invoked.
 */
package ir.cyvimex.roommanagement

class ClearSelectionAction2(
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.changeSelectedDaysDiscounts(null)
    }
}
