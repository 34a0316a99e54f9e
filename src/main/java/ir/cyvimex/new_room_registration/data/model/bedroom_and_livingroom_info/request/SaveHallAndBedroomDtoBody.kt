/*
 * Carries a room ID, a creation step and a list of room areas as one JSON object, with every field
 * nullable and no default values.
 */
package ir.cyvimex.new_room_registration.data.model.bedroom_and_livingroom_info.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.cyvimex.new_room_registration.data.model.room_detail.RoomAreasDto

@JsonClass(generateAdapter = true)
data class SaveHallAndBedroomDtoBody(
    @param:Json(name = "creationStep")
    val creationStep: String?,
    @param:Json(name = "roomAreas")
    val roomAreas: List<RoomAreasDto>?,
    @param:Json(name = "roomId")
    val roomId: String?
)
