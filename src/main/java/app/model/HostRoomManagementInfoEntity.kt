/*
 * Immutable snapshot of one room for a host's management view. It holds the title, status, image,
 * rating, counters, feature flags and capacities.
 */
package app.model

import app.model.HostRoom.RoomStatus
import java.util.Date

/**
 * lastUpdate, rate and cityName are the only nullable fields, so readers must handle them being
 * missing; status is HostRoom.RoomStatus.
 */
data class HostRoomManagementInfoEntity(
    val title: String,
    val status: RoomStatus,
    val lastUpdate: Date?,
    val imageUrl: String,
    val rate: Float?,
    val canChangeStatus: Boolean,
    val bookingsCount: Int,
    val roomCommentCount: Int,
    val roomViewCount: Int,
    val bookingsAcceptedCount: Int,
    val bookingsRejectedCount: Int,
    val roomPageIndex: Int,
    val hasInstant : Boolean,
    val hasDiscount : Boolean,
    val isPrime: Boolean,
    val allowReplyStatus: Boolean,
    val defaultMinRestriction: Int,
    val cityName: String?,
    val bedRoomCount : Int,
    val personCapacity: Int,
    val extraPersonCapacity: Int
)
