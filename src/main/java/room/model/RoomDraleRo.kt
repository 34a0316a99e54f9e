package room.model

import app.model.distance.DraleRo

/**
 * Walking and driving distances are plain strings, and either may be null.
 */
data class RoomDraleRo(
    val id: Long,
    val roomId: Long?,
    val draleRoId: Long?,
    val draleRo: DraleRo?,
    val walkingDistance: String?,
    val drivingDistance: String?
)
