/*
 * Immutable id, full name and image URL; HostingDetailEntity uses this type for both its host and
 * its guest.
 */
package app.model

data class GuestEntity(
    val id: Long, val fullName: String,
    val imageUrl: String
)
