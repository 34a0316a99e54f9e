/*
 * String callback passing each text change unchanged to the view model as SetBalconyDescription.
 */
package building.facilities

class OnStringChanged(
    private val eventHandler: BuildingFacilitiesViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        eventHandler.onEvent(RoomAttributeAction.SetBalconyDescription(value))
    }
}
