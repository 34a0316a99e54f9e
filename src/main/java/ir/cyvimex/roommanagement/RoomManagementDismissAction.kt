/*
 * Dismiss action with the same two steps as the back action: finish the showcase, then clear the
 * price overrides.
 */
package ir.cyvimex.roommanagement

class RoomManagementDismissAction(
    private val fragment: RoomManagementFragment,
    private val viewModel: ShowcaseManager,
) : () -> Unit {

    override fun invoke() {
        viewModel.finish()
        fragment.viewModel.clearPriceOverrides()
    }

}
