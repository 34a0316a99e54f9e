package registration

/** Written (it stands nowhere): the room whose step was saved, as the next-step event carries it. */
data class ConfirmedRoom(val roomId: Long?)
