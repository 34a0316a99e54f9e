/*
 * Declares two suspending calls, each wrapped in Result: create or update a booking from a body,
 * and load late-checkout info by room id.
 */
package app.async2

import app.common.result.Result
import booking3.BookingInfo
import booking3.CreateOrUpdateBookingBody
import booking3.RoomLateCheckoutInfo

interface SuspendableAction {
    suspend fun execute(createOrEditBooking: CreateOrUpdateBookingBody): Result<BookingInfo>
    suspend fun executeAfterDelay(roomId: Long): Result<RoomLateCheckoutInfo>
}
