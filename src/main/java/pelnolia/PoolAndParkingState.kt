/*
 * Holds the pool and parking screen state and derives view data from it. Pool and parking settings
 * are built once, when the object is created, by matching attribute names in allAttribute. A
 * missing attribute yields an empty title and an empty option list. The item lists are recomputed
 * on every read by filtering the loaded room areas by type.
 */
package pelnolia

import app.common.result.Result2
import app.itemmodels.RadioButtonDataModel
import app.room2.RoomAttribute
import app.venue.ParkingInfo
import app.venue.PoolInfo
import room.model.RoomArea

data class PoolAndParkingState(
    val allAttribute: List<RoomAttribute> = emptyList(),
    val roomAreas: Result2<List<RoomArea>> = Result2.Empty,
    val roomId: Long? = null,
    val hasOutsideParking: Boolean = false,
    val showLoading: Boolean = false
) {
    /**
     * Example: PoolType with two values but no PoolWaterTemperature gives a titled type with two
     * radio options and an untitled temperature with none.
     */
    val poolSettings = PoolInfo(
        type = Pair(
            allAttribute.firstOrNull {
                it.attributeName == "PoolType"
            }?.name ?: "",
            allAttribute.firstOrNull {
                it.attributeName == "PoolType"
            }?.attributeValues?.map {
                // Each value's name, with null turned into an empty string, is used for both the
                // first and third arguments.
                RadioButtonDataModel(it.attributeValueName ?: "", it.attributeValueId, it.attributeValueName ?: "", it.description)
            } ?: listOf()
        ),
        temperature = Pair(
            allAttribute.firstOrNull {
                it.attributeName == "PoolWaterTemperature"
            }?.name ?: "",
            allAttribute.firstOrNull {
                it.attributeName == "PoolWaterTemperature"
            }?.attributeValues?.map {
                RadioButtonDataModel(it.attributeValueName ?: "", it.attributeValueId, it.attributeValueName ?: "", it.description)
            } ?: listOf()
        )
    )
    val parkingSettings = ParkingInfo(
        type = Pair(
            allAttribute.firstOrNull {
                it.attributeName == "ParkingType"
            }?.name ?: "",
            allAttribute.firstOrNull {
                it.attributeName == "ParkingType"
            }?.attributeValues?.map {
                RadioButtonDataModel(it.attributeValueName ?: "", it.attributeValueId, it.attributeValueName ?: "", it.description)
            } ?: listOf()
        )
    )

    /**
     * Returns an empty list whenever getOrNull yields null, for instance while roomAreas is still
     * Empty.
     */
    val parkingItems: List<RoomArea>
        get() = roomAreas.getOrNull()?.filter { it.roomAreaType == "Parking" } ?: emptyList()
    val poolItems: List<RoomArea>
        get() = roomAreas.getOrNull()?.filter { it.roomAreaType == "Pool" } ?: emptyList()

}
