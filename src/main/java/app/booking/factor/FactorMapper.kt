package app.booking.factor

import app.common.result.AppError
import app.common.result.Result
import app.model.BookingType
import app.model.IdResult
import app.model.RoomEntity
import app.model.Transaction
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.factor.BookingFactor
import ir.cyvimex.remote.model.factor.FactorTransaction
import ir.cyvimex.remote.model.factor.HostingFactor
import ir.cyvimex.remote.model.factor.Role
import model.TransactionEntity
import java.util.Date

/**
 * The booking factor's answers (the api/v1/BookingFactor calls) as the factor screen reads them
 * (BookingRepositoryAdapter's getBookings, getBookingDetails, getInvoices).
 *
 * The screen's RoomEntity carries the factor so: roomId the booking's id, hostId the room's id,
 * startDate/endDate the stay, bedCount the stay's nights and bathCount the cancelled ones,
 * availability the cancelled nights' dates, amenities the transactions. The host's factor is a
 * GuestRoomEntity (the guest's name; distance, guestLongitude, guestLatitude: the total, the
 * discount and the host's share), the guest's a HostedRoomEntity (the host's name; rating,
 * latitude, longitude: the total, the discount and the amount to pay).
 */
class FactorMapper(private val imageUrlProvider: ImageUrlProvider) {

    /** The query of the factor's calls: the booking's id (IdSuccess) or a transaction's (IdFailure). */
    fun query(args: IdResult): Map<String, String> = when (args) {
        // IdResult's one value is the id that the screen was opened with
        is IdResult.IdSuccess -> mapOf("bookingId" to args.retryAfterMillis.toString())
        is IdResult.IdFailure -> mapOf("transactionId" to args.retryAfterMillis.toString())
    }

    /** The user's role in the factor: the host's factor (InvoiceBookings) or the guest's (NormalBookings). */
    fun toBookingType(result: Result<Role.Response>): Result<BookingType> = when (result) {
        is Result.Success -> when (result.value.role) {
            "Host" -> Result.Success(BookingType.InvoiceBookings)
            "Guest" -> Result.Success(BookingType.NormalBookings)
            else -> Result.Failure(AppError.MessageError("Unknown role in the factor: ${result.value.role}"))
        }
        is Result.Failure -> Result.Failure(result.error)
    }

    /** The host's factor. */
    fun fromHost(result: Result<HostingFactor.Response>): Result<RoomEntity> = when (result) {
        is Result.Success -> with(result.value) {
            Result.Success(
                RoomEntity.GuestRoomEntity(
                    roomId = bookingId ?: -1L,
                    hostId = roomId ?: -1L,
                    name = roomTitle.orEmpty(),
                    roomImageUrl = imageUrlProvider.mediaImageUrl(roomImageId),
                    startDate = fromDateTime ?: Date(0),
                    endDate = toDateTime ?: Date(0),
                    guestCount = personCount ?: 0,
                    rating = 0.0,
                    distance = totalAmount ?: 0.0,
                    amenities = transactions.orEmpty().map(::toTransaction),
                    availability = canceledNights.orEmpty().mapNotNull { it.date },
                    bedCount = totalNights ?: 0,
                    bathCount = canceledNightsCount ?: 0,
                    guestName = listOfNotNull(guestFirstName, guestLastName).joinToString(" "),
                    guestLatitude = hostShareAmount ?: 0.0,
                    guestLongitude = discountAmount ?: 0.0,
                    address = null,
                )
            )
        }
        is Result.Failure -> Result.Failure(result.error)
    }

    /** The guest's factor. */
    fun fromGuest(result: Result<BookingFactor.Response>): Result<RoomEntity> = when (result) {
        is Result.Success -> with(result.value) {
            Result.Success(
                RoomEntity.HostedRoomEntity(
                    roomId = bookingId ?: -1L,
                    hostId = roomId ?: -1L,
                    name = roomTitle.orEmpty(),
                    roomImageUrl = imageUrlProvider.mediaImageUrl(roomImageId),
                    startDate = fromDateTime ?: Date(0),
                    endDate = toDateTime ?: Date(0),
                    guestCount = personCount ?: 0,
                    rating = totalAmount ?: 0.0,
                    distance = 0.0,
                    amenities = transactions.orEmpty().map(::toTransaction),
                    availability = canceledNights.orEmpty().mapNotNull { it.date },
                    bedCount = totalNights ?: 0,
                    bathCount = canceledNightsCount ?: 0,
                    hostName = listOfNotNull(hostFirstName, hostLastName).joinToString(" "),
                    latitude = totalDiscountAmount ?: 0.0,
                    longitude = totalPaymentAmount ?: 0.0,
                )
            )
        }
        is Result.Failure -> Result.Failure(result.error)
    }

    /**
     * A transaction by its reason: a refund is a Cancellation, a penalty a Penalty, anything else
     * (payments, deposits, the host's share) a Payment. A debit is Reduce, the host's share
     * Income, any other credit Add.
     */
    fun toTransaction(item: FactorTransaction): TransactionEntity {
        val debit = item.debit ?: 0.0
        val credit = item.credit ?: 0.0
        val reason = item.paymentReasonType.orEmpty()
        val type = when {
            debit > 0 -> Transaction.Type.Reduce
            reason == "HostShare" -> Transaction.Type.Income
            else -> Transaction.Type.Add
        }
        val id = item.transactionId ?: -1L
        val title = item.title.orEmpty()
        val description = item.description.orEmpty()
        val amount = if (debit > 0) debit else credit
        return when {
            reason == "Refund" -> TransactionEntity.Cancellation(
                id, title, description, type, amount,
                label = item.paymentTypeTitle.orEmpty(),
                activateDate = item.duDate ?: item.createdOn,
                first = (credit + debit).formatted(),
                second = credit.formatted(),
                third = debit.formatted(),
            )
            reason.contains("Penalty") -> TransactionEntity.Penalty(id, title, description, type, amount, item.createdOn)
            else -> TransactionEntity.Payment(
                id, title, description, type, amount,
                status = Transaction.Payment.Status.entries.firstOrNull { it.name == item.withdrawStatus } ?: Transaction.Payment.Status.Paid,
                date = item.createdOn,
                label = item.paymentTypeTitle.orEmpty(),
            )
        }
    }

    private fun Double.formatted(): String = app.di.FormatUtils.formatGrouped(this)
}
