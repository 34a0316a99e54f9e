package app.model.pdp

/**
 * Every field is nullable.
 */
data class RoomArea(
    val description: String?,
    val icon: String?,
    val roomAreaItems: List<RoomDetailItem>?,
    val name: String?,
    val order: Int?,
)
