/*
 * Sends a received Long as SetElectricityOption in decimal text, e.g. 3 becomes "3".
 */
package building.facilities

class OnLongValueSelected(
    private val eventHandler: BuildingFacilitiesViewModel
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        eventHandler.onEvent(RoomAttributeAction.SetElectricityOption(value.toString()))
    }
}
