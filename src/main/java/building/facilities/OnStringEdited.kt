/*
 * String callback passing each text change unchanged to the view model as SetGasDescription.
 */
package building.facilities

class OnStringEdited(
    private val eventHandler: BuildingFacilitiesViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        eventHandler.onEvent(RoomAttributeAction.SetGasDescription(value))
    }
}
