/*
 * Holds a room's attributes (name, description, areas, check-in and check-out times, night limits,
 * cancellation type, rules and price) as one immutable value whose fields are all nullable.
 */
package cynovo

import app.pricing.RoomPrice
import app.room.SaveRoomArea
import syvemex.RoomRule

/**
 * Only roomId and creationStep have no default and must be passed; roomAreas defaults to an empty
 * list and every other field to null.
 */
internal data class SaveRoomAttributesBody(
    val roomId: Long?,
    val creationStep: String?,
    val roomName: String? = null,
    val description: String? = null,
    val ownerType: String? = null,
    val roomAreas: List<SaveRoomArea>? = emptyList(),
    val fullTimeReception: Boolean? = null,
    val checkInStart: String? = null,
    val checkInEnd: String? = null,
    val checkIn: String? = null,
    val checkOut: String? = null,
    val minNights: Int? = null,
    val maxNights: Int? = null,
    val cancelType: String? = null,
    val torviDex: List<RoomRule>? = null,
    val roomPrice: RoomPrice? = null
)
