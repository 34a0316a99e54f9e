/*
 * Immutable value for one area of a room, its type code and name, owning room, and attribute list;
 * every field but id is nullable.
 */
package room.model

data class RoomArea(
    val id: Long,
    val roomAreaType: String?,
    val roomAreaTypeName: String?,
    val cynoVo: List<RoomAttribute>?,
    val roomId: Long?
) {
    /**
     * Only id and attributeId must be passed; every other attribute field defaults to null when
     * omitted.
     */
    data class RoomAttribute(
        val id: Long?,
        val attributeId: String?,
        val attributeType: Long? = null,
        val attributeUnit: String? = null,
        val attributeValueId: String? = null,
        val attributeValueName: String? = null,
        val description: String? = null,
        val roomAreaId: Long? = null,
        val value: String? = null
    )
}
