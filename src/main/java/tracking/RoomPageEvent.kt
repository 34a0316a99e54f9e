package tracking

/** Written (it stands nowhere): the room page's events, as the labels the app's tracker logs. */
object RoomPageEvent {
    const val OpenRoomPage = "open room page"
}
