package app.model

/**
 * A room of the host as the host's room list shows it; RoomStatus is the room's review and
 * activation state read from the server's status name.
 */
data class HostRoom(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val status: RoomStatus,
    /** The room's next booked night, when it has one, and its text as the room list shows it. */
    val nextReservationDate: java.util.Date? = null,
    val nextReservationDateText: String? = null,
) {
    enum class RoomStatus {
        Review,
        Waiting,
        InActive,
        Draft,
        Disabled,
        Active,
        Unknown,
    }
}
