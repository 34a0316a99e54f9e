/*
 * Nullable profile fields; hostId here is a Long, while PdpSection's hostId is an Int.
 */
package app.model.pdp

data class Profile(
    val description: String?,
    val hostId: Long?,
    val name: String?,
    val profileImage: String?,
)
