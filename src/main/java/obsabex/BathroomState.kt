/*
 * Immutable UI state for the bathroom step, holding attributes, the room's areas as a loading
 * result, the room id, two public-facility flags and a loading flag.
 */
package obsabex

import app.common.result.Result2
import app.room2.RoomAttribute
import room.model.RoomArea

data class BathroomState(
    val allAttribute: List<RoomAttribute> = emptyList(),
    val roomAreas: Result2<List<RoomArea>> = Result2.Empty,
    val roomId: Long? = null,
    val hasPublicBathroom: Boolean = false,
    val hasPublicToilet: Boolean = false,
    val showLoading: Boolean = false,
) {
    /**
     * Keeps only areas whose type is exactly "BathRoom"; when getOrNull yields null, an empty list
     * is returned instead.
     */
    fun getBathroomAreas(): List<RoomArea> =
        roomAreas.getOrNull()?.filter { it.roomAreaType == "BathRoom" } ?: emptyList()
}
