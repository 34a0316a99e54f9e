/*
 * Holds one guest's id, display name and avatar URL.
 */
package app.guest

data class GuestInfoStateModel(
    val guestId: Long,
    val guestName: String,
    val avatarUrl: String
)
