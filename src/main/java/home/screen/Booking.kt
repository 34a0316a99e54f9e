package home.screen

import java.util.Date

/**
 * One of the signed-in guest's active booking requests, as the home page shows it
 * (`api/v2/Bookings/GetUserActiveBookingRequests`, [ir.cyvimex.remote.model.room.home.ActiveBookingDto]).
 */
data class Booking(
    val id: Long?,
    val title: String,
    val imageUrl: String?,
    val startDate: Date,
    val endDate: Date,
    val status: BookingStatus?,
    val chatEnabled: Boolean,
    /** Seconds left for the host to answer. */
    val deadlineSeconds: Long,
    /** Seconds left for the guest to pay; 0 when there is nothing to pay. */
    val bookingExpiredInMinutes: Long,
    val totalPriceByCommission: Double,
    val hostCellPhone: String?,
) {
    enum class BookingStatus { NewBooking, AcceptBookingByHost, ConfirmBooking }

    companion object {
        fun from(dto: ir.cyvimex.remote.model.room.home.ActiveBookingDto): Booking = Booking(
            id = dto.bookingId ?: dto.id?.toLong(),
            title = dto.roomTitle.orEmpty(),
            imageUrl = null,
            startDate = dto.fromDateTime ?: Date(),
            endDate = dto.toDateTime ?: Date(),
            status = BookingStatus.values().firstOrNull { it.name == dto.bookingStatus },
            chatEnabled = dto.isAllowSendMessage == true,
            deadlineSeconds = dto.hostDeadLineTimeTotalSecond ?: 0L,
            bookingExpiredInMinutes = dto.guestPaymentTimeTotalSecond ?: 0L,
            totalPriceByCommission = dto.totalPaymentAmount ?: 0.0,
            hostCellPhone = dto.hostCellPhone,
        )
    }
}
