package app.model.pdp

/**
 * Every field is nullable, and roomAreaItems has no element type.
 */
data class RoomArea(
    val description: String?,
    val icon: String?,
    val roomAreaItems: ArrayList<*>?,
    val name: String?,
    val order: Int?,
)
