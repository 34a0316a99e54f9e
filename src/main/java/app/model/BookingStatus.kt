package app.model

/**
 * A booking's state as the app shows it, read from the server's status name. Rejected and
 * Canceled say who ended the booking.
 */
sealed class BookingStatus {
    object New : BookingStatus()
    object Accepted : BookingStatus()
    object Confirmed : BookingStatus()
    object Unpaid : BookingStatus()
    object Finished : BookingStatus()
    object Archived : BookingStatus()

    sealed class Rejected : BookingStatus() {
        object ByGuest : Rejected()
        object ByHost : Rejected()
        object ByPlatform : Rejected()
    }

    sealed class Canceled : BookingStatus() {
        object ByGuest : Canceled()
        object ByHost : Canceled()
        object ByPlatform : Canceled()
    }
}
