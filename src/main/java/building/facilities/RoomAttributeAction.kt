package building.facilities

import app.room2.RoomAttribute
import room.model.RoomDetail

/**
 * A when expression over this sealed class must handle every subtype unless it has an else branch.
 */
sealed class RoomAttributeAction {
    // Description actions
    data class SetYardDescription(val value: String) : RoomAttributeAction()
    data class SetWaterDescription(val value: String) : RoomAttributeAction()
    data class SetGasDescription(val value: String) : RoomAttributeAction()
    data class SetElectricityDescription(val value: String) : RoomAttributeAction()
    data class SetBalconyDescription(val value: String) : RoomAttributeAction()
    data class SetBowerDescription(val value: String) : RoomAttributeAction()

    // Option actions
    data class SetWaterOption(val value: String) : RoomAttributeAction()
    data class SetGasOption(val value: String) : RoomAttributeAction()
    data class SetElectricityOption(val value: String) : RoomAttributeAction()

    // Other actions
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : RoomAttributeAction()
    data class SetAllAttributes(val allAttributes: List<RoomAttribute>) : RoomAttributeAction()
    /**
     * These carry no data; each is one shared instance and compares by identity.
     */
    object ClearDescriptions : RoomAttributeAction()
    object ClearOptions : RoomAttributeAction()
    object ClearAll : RoomAttributeAction()
    object ClearAllAttributes : RoomAttributeAction()
}
