package app.repository

import app.booking.factor.FactorMapper
import app.common.result.Result
import app.common.result.UrlBuilder
import app.hosting.remote.HostRoomRepository
import app.mapper.BookingStatusMapper
import app.mapper.BookingStatusParams
import app.model.BookingStatus
import app.model.BookingType
import app.model.CreatedBooking
import app.model.DayPriceEntity
import app.model.IdResult
import app.model.MonthEntity
import app.model.NetworkState
import app.model.PassengerEditResult
import app.model.PassengerEntity
import app.model.RoomEntity
import app.model.SafarMarketInfo
import app.repository2.BookingRepository
import ir.cyvimex.remote.model.booking.ApplyGiftCard
import ir.cyvimex.remote.model.booking.BankEligibility
import ir.cyvimex.remote.model.booking.IdentityInquiry
import ir.cyvimex.remote.model.velrilor.BookingBill
import ir.cyvimex.remote.model.velrilor.BookingDetail
import ir.cyvimex.remote.model.velrilor.BookingPayment
import ir.cyvimex.remote.model.velrilor.NewBooking
import ir.cyvimex.remote.model.velrilor.PriroDor
import ir.cyvimex.remote.model.velrilor.VelriLorCancel
import ir.cyvimex.remote.model.velrilor.passenger.PassengerInfo
import java.util.Date

/**
 * The user's saved passengers, from passengerSource, and the guest's booking request (BookingViewModel).
 */
class BookingRepositoryAdapter(private val passengerSource: HostRoomRepository) : BookingRepository.Passenger {
    override suspend fun listHistory(): Result<List<PassengerEntity>> = passengerSource.getUserGuests()

    /**
     * Books the room's nights. A new passenger (Success with no saved id) is saved as a guest first
     * and booked under its id; Failure books for the user, with the national code it carries.
     */
    suspend fun createBooking(
        roomId: Long,
        checkIn: Date,
        checkOut: Date,
        personCount: Int,
        extraPersonCount: Int,
        passengerInput: PassengerEditResult,
        walletInfo: SafarMarketInfo?,
    ): Result<CreatedBooking> {
        val api = passengerSource.api
        var guestId: Long? = null
        var nationalCode: String? = null
        when (passengerInput) {
            is PassengerEditResult.Success -> {
                val passenger = passengerInput.passenger
                guestId = passenger?.passengerId?.takeIf { it > 0 }
                if (passenger != null && guestId == null) {
                    val saved = api.createGuest(
                        PassengerInfo(
                            firstName = passenger.firstName,
                            lastName = passenger.lastName,
                            nationalCode = passenger.nationalCode,
                            phoneNumber = passenger.phoneNumber,
                            email = passenger.mail.ifBlank { null },
                            sendSms = passenger.sendViaSms,
                            sendEmail = passenger.sendViaMail,
                            displayInList = passenger.saveToList,
                        )
                    )
                    when (saved) {
                        is Result.Success -> guestId = saved.value.guestId
                        is Result.Failure -> return Result.Failure(saved.error)
                    }
                }
            }
            is PassengerEditResult.Failure -> nationalCode = passengerInput.message
        }
        val request = NewBooking.Request(
            roomId = roomId,
            personCount = personCount,
            extraPersonCount = extraPersonCount,
            fromDateTime = checkIn,
            toDateTime = checkOut,
            isBookingForUser = guestId == null,
            guestId = guestId,
            userNationalCode = nationalCode,
            utmSource = walletInfo?.utmSource,
        )
        return when (val created = api.createBooking(request)) {
            is Result.Success -> {
                val bookingId = created.value.bookingId ?: return Result.Failure(app.common.result.AppError.ExceptionError(IllegalStateException("CreateBooking answered no bookingId")))
                when (val status = getBookingStatus(bookingId)) {
                    is Result.Success -> Result.Success(CreatedBooking(bookingId, status.value))
                    is Result.Failure -> Result.Failure(status.error)
                }
            }
            is Result.Failure -> Result.Failure(created.error)
        }
    }

    /**
     * The room's calendar with each day's price, grouped by month (the booking check's calendar).
     */
    suspend fun getRoomCalendar(roomId: Long, startDate: Date, endDate: Date): Result<List<MonthEntity<DayPriceEntity>>> =
        passengerSource.getRoomCalendarDetails(roomId, startDate, endDate)

    /**
     * The booking's state as the server holds it now.
     */
    suspend fun getBookingStatus(bookingId: Long): Result<BookingStatus> =
        when (val result = passengerSource.api.getBookingStatus(bookingId)) {
            is Result.Success -> Result.Success(
                BookingStatusMapper().toBookingStatus(
                    BookingStatusParams(result.value.bookingStatus, result.value.isInstantBooking ?: false)
                )
            )
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * The booking's whole detail: room, host, guest, dates, prices and status.
     */
    suspend fun getBookingDetails(bookingId: Long): Result<BookingDetail.Response> =
        passengerSource.api.getBookingDetails(bookingId)

    /**
     * Whether the bank (bankId) grants the guest an instalment loan; birthdate is Persian, yyyy/MM/dd.
     */
    suspend fun checkLoanEligibility(nationalCode: String, birthdate: String, bankId: Long?): Result<Boolean> =
        when (val result = passengerSource.api.checkLoanEligibility(BankEligibility.Request(nationalCode, birthdate, bankId))) {
            is Result.Success -> Result.Success(result.value.isEligible == true)
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * The identity registered under nationalCode; birthDate is yyyy-MM-dd (Gregorian).
     */
    internal suspend fun inquireIdentity(nationalCode: String, birthDate: String): Result<IdentityInquiry.Response> =
        passengerSource.api.inquireIdentity(IdentityInquiry.Request(nationalCode, birthDate))

    /**
     * Pays the booking: through the gateway gatewayId (Online: the site's payment page with the
     * payment code), or offline with the bank's reference number (gateway; blank for none).
     */
    suspend fun payBooking(bookingId: Long, gateway: String, useWallet: Boolean, discountCode: String?, gatewayId: Long?): Result<NetworkState> =
        when (val result = passengerSource.api.payBooking(
            BookingPayment.Request(bookingId, gatewayId, useWallet, discountCode, gateway.takeUnless { it.isBlank() })
        )) {
            is Result.Success -> {
                val paymentCode = result.value.paymentToken
                Result.Success(
                    when {
                        result.value.referToGateway == true && paymentCode != null -> {
                            val urlBuilder = UrlBuilder(passengerSource.appOptionsHolder.appOptions.webBaseUrl())
                            urlBuilder.path = "payment"
                            urlBuilder.queryParams = listOf("" to paymentCode)
                            NetworkState.Online(urlBuilder.build())
                        }
                        paymentCode != null -> NetworkState.Offline(paymentCode)
                        else -> NetworkState.Unknown
                    }
                )
            }
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * What is left to pay for the booking with the coupon, the wallet and the gateway chosen.
     */
    suspend fun calculateBill(bookingId: Long, useWallet: Boolean, couponCode: String?, gatewayId: Long?): Result<BookingBill.Response> =
        passengerSource.api.calculateBookingBill(BookingBill.Request(bookingId, useWallet, couponCode, gatewayId))

    /**
     * Applies the gift card code to the booking; Success holds the server's message.
     */
    suspend fun applyGiftCard(bookingId: Long, code: String): Result<String> =
        when (val result = passengerSource.api.applyGiftCard(ApplyGiftCard.Request(bookingId, code))) {
            is Result.Success -> Result.Success(result.value.result.orEmpty())
            is Result.Failure -> Result.Failure(result.error)
        }

    /**
     * The room's prices for the dates and guests of the request, before a booking's bill.
     */
    suspend fun previewBooking(request: PriroDor.Request): Result<PriroDor.Response> =
        passengerSource.api.previewBooking(request)

    /**
     * Cancels the booking (the guest's own cancellation, no reason given).
     */
    suspend fun cancelBooking(bookingId: Long): Result<Any> =
        passengerSource.api.cancelBooking(VelriLorCancel.Request(bookingId = bookingId))

    /**
     * The booking's factor (FactorViewModel): the signed-in user's role in it, then the host's
     * factor (getBookingDetails) or the guest's (getInvoices), as FactorMapper reads them.
     */
    suspend fun getBookings(args: IdResult): Result<BookingType> =
        factorMapper.toBookingType(passengerSource.api.getCurrentUserRoleInFactor(factorMapper.query(args)))

    suspend fun getBookingDetails(args: IdResult): Result<RoomEntity> =
        factorMapper.fromHost(passengerSource.api.getHostBookingFactorDetails(factorMapper.query(args)))

    suspend fun getInvoices(args: IdResult): Result<RoomEntity> =
        factorMapper.fromGuest(passengerSource.api.getGuestBookingFactorDetails(factorMapper.query(args)))

    private val factorMapper get() = FactorMapper(passengerSource.imageUrlProvider)
}
