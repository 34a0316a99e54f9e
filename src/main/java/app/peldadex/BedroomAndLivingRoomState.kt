package app.peldadex

import room.model.RoomArea
import app.common.result.Result2

/**
 * Represents the state for the bedroom and living room screen.
 *
 * @property roomAreas The result of loading the room areas.
 * @property hallCount Number of halls in addition to the hall room areas.
 * @property bedroomCount Number of bedrooms.
 * @property mattressCount Number of mattresses.
 * @property mattressDescription Description of the mattresses.
 * @property blanketCount Number of blankets.
 * @property blanketDescription Description of the blankets.
 * @property roomId The ID of the room, if any.
 * @property showLoading Whether the loading indicator is shown.
 */
data class BedroomAndLivingRoomState(
    val roomAreas: Result2<List<RoomArea>> = Result2.Empty,
    val hallCount: Int = 0,
    val bedroomCount: Int = 0,
    val mattressCount: Int = 0,
    val mattressDescription: String = "",
    val blanketCount: Int = 0,
    val blanketDescription: String = "",
    val roomId: Long? = null,
    val showLoading: Boolean = false,
) {
    /**
     * Recomputed on every access. This gives an empty list whenever roomAreas holds no list, and
     * the type must equal "BedRoom" exactly.
     */
    val bedRoomAreas: List<RoomArea> get() = roomAreas.getOrNull()?.filter { it.roomAreaType == "BedRoom" }
        .orEmpty()
    /**
     * hallCount counts only halls beyond this list, so the total shown is hallCount +
     * hallAreas.size.
     */
    val hallAreas: List<RoomArea> get() = roomAreas.getOrNull()?.filter { it.roomAreaType == "Hall" }
        .orEmpty()
}
