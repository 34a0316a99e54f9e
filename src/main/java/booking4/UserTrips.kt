/*
 * Maps the filter to the server's status names and builds an OData-style $filter query from them.
 * It then fetches one page of trips sorted by bookingId descending; a success becomes list items
 * and a failure passes through unchanged.
 */
package booking4

import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.mapper.BookingListMapper
import app.model.BookingFilter
import app.model.PaginationEntity
import app.model.GuestBookingItemEntity

/**
 * One page of the guest's own bookings (the API's trips, GetUserTrips), newest first; the filter
 * narrows them by the server's status names. The booking list reads it (FetchBookingsCoroutine).
 */
suspend fun HostRoomRepository.searchBookings(
    pagination: PaginationEntity,
    filter: BookingFilter?,
): Result<List<GuestBookingItemEntity>> {
    // Canceled and Rejected each match three statuses, and Pending matches two.
    val statuses = when (filter) {
        BookingFilter.Pending -> listOf("NewBooking", "AcceptBookingByHost")
        BookingFilter.Upcoming -> listOf("ConfirmBooking")
        BookingFilter.Canceled -> listOf("CancelBookingByGuest", "CancelBookingByHost", "CancelBookingByCyvimex")
        BookingFilter.Completed -> listOf("FinishedBooking")
        BookingFilter.Rejected -> listOf("RejectBookingByGuest", "RejectBookingByHost", "RejectBookingByCyvimex")
        BookingFilter.All, null -> emptyList()
    }
    // With no statuses, no query option is sent. Upcoming gives "bookingStatus eq
    // 'ConfirmBooking'", and Pending joins two such terms with " or ".
    val filters = if (statuses.isEmpty()) emptyMap()
    else mapOf("\$filter" to statuses.joinToString(" or ") { "bookingStatus eq '$it'" })
    return when (val result = api.getUserTrips(pagination.getOffset(), pagination.size, filters, "bookingId desc")) {
        is Result.Success -> Result.Success(BookingListMapper().toBookingItems(result.value, bookingTicketMapper.ticketMapper))
        is Result.Failure -> Result.Failure(result.error)
    }
}
