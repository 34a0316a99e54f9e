/*
 * Declares the suspending booking calls for availability and quotes by property and dates, and for
 * creating, cancelling, modifying and confirming reservations. It also covers guest and contact
 * edits, messaging and listing. Only getBookings, searchBookings and the nested
 * Passenger.listHistory hand back a Result; every other member returns Unit. Reservations are
 * addressed by a Long id, except in getBookings, getBookingDetails and getInvoices, which take an
 * IdResult.
 */
package app.repository2

import app.common.result.Result
import app.model.BookingEntity
import app.model.BookingFilter
import app.model.BookingType
import app.model.IdResult
import app.model.PaginationEntity
import app.model.PassengerEditResult
import app.model.PassengerEntity
import app.model.SafarMarketInfo
import java.util.Date

/**
 * Members that callers read return a Result; the others still return Unit.
 */
interface BookingRepository {
    suspend fun checkAvailability(
        propertyId: Long,
        checkIn: Date,
        checkOut: Date
    )

    suspend fun quoteBooking(
        propertyId: Long,
        checkIn: Date,
        checkOut: Date
    )

    /**
     * Adult and child counts come as separate Ints, while guest details and contact info come as
     * whole objects.
     */
    suspend fun createBooking(
        roomId: Long,
        checkIn: Date,
        checkOut: Date,
        adultGuests: Int,
        childGuests: Int,
        guestDetails: PassengerEditResult,
        contactInfo: SafarMarketInfo
    )

    suspend fun cancelBooking(bookingId: Long)

    /**
     * newGuestCount may be null, while notes and sendMessage must always be given.
     */
    suspend fun modifyBooking(
        reservationId: Long,
        notes: String,
        sendMessage: Boolean,
        newGuestCount: Long?
    )

    suspend fun updateContact(
        reservationId: Long,
        guestName: String,
        isBusiness: Boolean,
        phoneNumber: String,
        partySize: Long?
    )

    suspend fun updateGuest(
        reservationId: Long,
        guestName: String
    )

    /**
     * Splits the party into adults, children and infants, each an Int, and adds an isPrimary flag;
     * no Result comes back.
     */
    suspend fun reserveRoom(
        reservationId: Long,
        checkInTime: Date,
        checkOutTime: Date,
        adultGuests: Int,
        isPrimary: Boolean,
        childGuests: Int,
        infantGuests: Int
    )

    suspend fun sendMessage(
        recipientId: String,
        messageContent: String,
        reservationId: Long
    )

    suspend fun getBookingStatus(reservationId: Long)

    suspend fun confirmBooking(reservationId: Long)

    suspend fun submitReview()

    suspend fun getBookings(uuid: IdResult): Result<BookingType>

    suspend fun getBookingDetails(reservationId: IdResult)

    suspend fun getInvoices(uuid: IdResult)

    /**
     * The BookingFilter is nullable, so a search may pass only the pagination.
     */
    suspend fun searchBookings(
        header: PaginationEntity,
        pathParameters: BookingFilter?
    ): Result<List<BookingEntity>>

    /**
     * This listHistory returns Unit, while the same name inside Passenger returns the saved
     * passengers as a Result.
     */
    suspend fun listHistory()

    /**
     * The user's saved passengers (PassengerViewModel).
     */
    interface Passenger {
        suspend fun listHistory(): Result<List<PassengerEntity>>
    }
}
