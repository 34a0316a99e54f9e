package app.model

/**
 * A point on the map (a room's lat/lng) that the result map moves to.
 */
data class LocationEntity(
    val lat: Double,
    val lng: Double,
)
