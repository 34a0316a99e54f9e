/*
 * Sends a received Long as SetWaterOption in decimal text, e.g. 3 becomes "3".
 */
package building.facilities

class OnLongValueChanged(
    private val eventHandler: BuildingFacilitiesViewModel
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        eventHandler.onEvent(RoomAttributeAction.SetWaterOption(value.toString()))
    }
}
