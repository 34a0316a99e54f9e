/*
 * An immutable snapshot of one booking ticket, which the card view and its action helper read.
 */
package app.bookingui

import app.util.date.JalaliDate
import ir.cyvimex.widget.booking.BookingStatus

/**
 * status selects the primary action, isAllowComment gates the comment action, and bookingId is
 * passed to the chat callbacks.
 */
data class BookingTicketStateModel(
    val bookingId: Long,
    val roomId: Long,
    val title: String,
    val coverUrl: String,
    val status: BookingStatus,
    val personName: String,
    val personAvatarUrl: String,
    val personPhoneNumber: String,
    val isPerformingAccept: Boolean,
    val isChatAvailable: Boolean,
    val isAllowComment: Boolean,
    val checkIn: JalaliDate?,
    val checkOut: JalaliDate?,
    val normalPeople: Int?,
    val extraPeople: Int?,
    val roomType: String,
    val city: String,
    val bookingCode: String,
    val price: Double,
    val totalAmountWithoutMarkup: Double?,
    val totalAmountAfterDiscountBeforeMarkup: Double?,
    val similarRoomLink: String
)
