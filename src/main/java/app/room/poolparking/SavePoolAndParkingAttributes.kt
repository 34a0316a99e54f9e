/*
 * Groups data for one room: its id, a creationStep that defaults to "PoolAndParking", and a list
 * of areas, each with a type and an optional list of attribute records.
 */
package app.room.poolparking

data class SavePoolAndParkingAttributes(
    val roomId: Long,
    val creationStep: String = "PoolAndParking",
    val roomAreas: List<RoomArea>,
) {
    data class RoomArea(
        val roomId: Long?,
        val roomAreaType: String?,
        val cynoVo: List<RoomAttribute>?,
    )

    /**
     * Every field is nullable, so a record may be only partly filled.
     */
    data class RoomAttribute(
        val id: Long?,
        val roomAreaId: Long?,
        val attributeId: String?,
        val attributeValueId: String?,
        val value: String?,
    )
}
