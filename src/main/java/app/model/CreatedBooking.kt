package app.model

/**
 * A booking just created: its id and the state the server gave it (accepted at once when all its
 * nights are instant, else new and waiting for the host).
 */
data class CreatedBooking(
    val id: Long,
    val type: BookingStatus,
)
