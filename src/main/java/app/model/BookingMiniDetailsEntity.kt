/*
 * Pairs a booking status with a flag saying whether the booking can be cancelled.
 */
package app.model

data class BookingMiniDetailsEntity(
    val status: BookingStatus,
    val isCancelable: Boolean,
)
