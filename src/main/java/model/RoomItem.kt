package model

/** Written (it stands nowhere): a room that the map search found: its id, name, point and nightly price. */
data class RoomItem(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val price: Double?,
)
