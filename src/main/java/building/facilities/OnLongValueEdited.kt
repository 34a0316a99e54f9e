/*
 * Sends a received Long as SetGasOption in decimal text, e.g. 3 becomes "3".
 */
package building.facilities

class OnLongValueEdited(
    private val eventHandler: BuildingFacilitiesViewModel
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        eventHandler.onEvent(RoomAttributeAction.SetGasOption(value.toString()))
    }
}
