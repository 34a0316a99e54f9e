/*
 * Defines the closed set of actions that change room attribute state: descriptions, option
 * choices, bulk loads and clears. Because the class is sealed, a when over it can be exhaustive
 * without an else branch.
 */
package building.facilities

import app.room2.RoomAttribute
import room.model.RoomDetail

sealed class RoomAttributeAction {
    // Description actions
    data class SetYardDescription(val description: String) : RoomAttributeAction()
    /**
     * Each description action wraps one raw string; data class equality lets repeated identical
     * actions compare equal.
     */
    data class SetWaterDescription(val description: String) : RoomAttributeAction()
    data class SetGasDescription(val description: String) : RoomAttributeAction()
    data class SetElectricityDescription(val description: String) : RoomAttributeAction()
    data class SetBalconyDescription(val description: String) : RoomAttributeAction()
    data class SetBowerDescription(val description: String) : RoomAttributeAction()

    // Option actions
    data class SetWaterOption(val option: String) : RoomAttributeAction()
    /**
     * Option actions exist only for gas, water and electricity.
     */
    data class SetGasOption(val option: String) : RoomAttributeAction()
    data class SetElectricityOption(val option: String) : RoomAttributeAction()

    // Other actions
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : RoomAttributeAction()
    /**
     * Data class equality compares the list element by element.
     */
    data class SetAllAttributes(val allAttributes: List<RoomAttribute>) : RoomAttributeAction()
    /**
     * Parameterless actions are singleton objects, so each compares by identity.
     */
    object ClearDescriptions : RoomAttributeAction()
    object ClearOptions : RoomAttributeAction()
    object ClearAll : RoomAttributeAction()
    object ClearAllAttributes : RoomAttributeAction()
}
