package app.model

/**
 * A room of the host as the host's room list shows it; RoomStatus is the room's review and
 * activation state read from the server's status name.
 */
class HostRoom(val id: Long, val name: String, val imageUrl: String, val status: RoomStatus) {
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
