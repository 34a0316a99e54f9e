/*
 * A request body for the room type step, whose defaults fill creationStep "RoomType", the area
 * type "Self" and the attribute id "RentType", so callers pass only the room, type and value ids.
 */
package app.bradador.model

data class SaveRoomTypeBody(
    val creationStep: String = "RoomType",
    val roomId: Long?,
    val roomAreas: List<RoomArea>,
    val roomTypeId: Long?
) {
    data class RoomArea(
        val roomAreaType: String = "Self",
        val cynoVo: List<RoomAttribute>
    ) {
        data class RoomAttribute(
            val attributeId: String = "RentType",
            val attributeValueId: String?
        )
    }
}
