/*
 * Loads bookings via checkRoomStatus and, on success, stores each one mapped to a Booking; a
 * failure leaves the previous list in place.
 */
package app.booking.ui2

import app.common.result.Result
import home.screen.Booking
import ir.cyvimex.home.HomeViewModel

internal suspend fun HomeViewModel.fetchActiveBookings() {
    when (val result = roomRepository.checkRoomStatus()) {
        is Result.Success -> {
            state.value = state.value.copy(
                activeBookings = result.value.map(Booking::from)
            )
        }
        is Result.Failure -> Unit
    }
}
