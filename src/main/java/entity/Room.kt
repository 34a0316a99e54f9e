package entity

/** Written (it stands nowhere): a host's room as the older host room list shows it. */
data class Room(
    val id: Long,
    val title: String?,
    val iconUrl: String?,
    val imageUrl: String?,
    val status: Status,
    val isReserved: Boolean,
) {
    /** In the order that the list's badges read them by position. */
    enum class Status { Active, Pending, Draft, Review, Inactive, Rejected, Suspended }
}
