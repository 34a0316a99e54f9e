/*
 * Back action that first finishes the showcase, then clears price overrides on the fragment's view
 * model.
 */
package ir.cyvimex.roommanagement

class RoomManagementBackAction(
    private val fragment: RoomManagementFragment,
    private val viewModel: ShowcaseManager,
) : () -> Unit {

    override fun invoke() {
        viewModel.finish()
        fragment.viewModel.clearPriceOverrides()
    }

}
