/*
 * Immutable referred-user record: the user's id, display name, and whether they have registered a
 * room and had a first booking.
 */
package app.model

data class HostReferralUserEntity(
    val userId: Long,
    val userDisplayName: String,
    val hasRoomRegistered: Boolean,
    val hasFirstBooking: Boolean
)
