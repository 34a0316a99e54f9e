/*
 * Holds a room's building-step data as room areas, each listing attribute entries that pair an
 * attribute id with a chosen value id or a raw value.
 */
package app.building

data class SaveBuildingInfoBody(
    val roomId: String?,
    val creationStep: String = "GeneralBuildingInformation",
    val roomAreas: List<RoomArea>,
) {
    data class RoomArea(
        val roomAreaType: String = "Self",
        val roomAreaTypeName: String = "Self",
        val cynoVo: ArrayList<RoomAttribute>,
    )

    data class RoomAttribute(
        val attributeId: String?,
        val attributeValueId: String?,
        val value: String?,
    )
}
