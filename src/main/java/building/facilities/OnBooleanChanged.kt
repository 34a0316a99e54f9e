/*
 * Boolean callback that sends ClearDescriptions to the view model, whatever value it receives.
 */
package building.facilities

class OnBooleanChanged(
    private val eventHandler: BuildingFacilitiesViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        eventHandler.onEvent(RoomAttributeAction.ClearDescriptions)
    }
}
