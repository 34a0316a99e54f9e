package app.location

/**
 * The geo information step of a room's registration as the host saves it: the pin's coordinates
 * and whether a dirt (rugged) road or a foot path leads to the place, each with its description.
 */
data class RoomGeoInfo(
    val id: Long?,
    val selectedLatitude: Double,
    val selectedLongitude: Double,
    val locationHasFootPath: Boolean,
    val footPathDescription: String,
    val locationHasRuggedRoad: Boolean,
    val ruggedRoadDescription: String,
)
