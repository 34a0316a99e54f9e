/*
 * String callback passing each text change unchanged to the view model as SetWaterDescription.
 */
package building.facilities

class OnStringInput(
    private val eventHandler: BuildingFacilitiesViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        eventHandler.onEvent(RoomAttributeAction.SetWaterDescription(value))
    }
}
