/*
 * String callback passing each text change unchanged to the view model as
 * SetElectricityDescription.
 */
package building.facilities

class OnStringSelected(
    private val eventHandler: BuildingFacilitiesViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        eventHandler.onEvent(RoomAttributeAction.SetElectricityDescription(value))
    }
}
