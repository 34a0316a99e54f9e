/*
 * No-argument callback that sends ClearAllAttributes to the view model each time it is invoked.
 */
package building.facilities

class OnRetryClick(
    private val viewModel: BuildingFacilitiesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(event = RoomAttributeAction.ClearAllAttributes)
    }
}
