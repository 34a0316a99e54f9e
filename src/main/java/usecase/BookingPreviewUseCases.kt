package usecase

import app.async2.SuspendableAction
import app.common.result.Result
import app.mapper.DiscountItemMapper
import app.model.BookingPriceItemEntity
import app.model.DayPriceEntity
import app.model.DiscountItemEntity
import app.model.MonthEntity
import app.model.PassengerEntity
import app.model.BookingPreviewEntity
import app.repository.BookingRepositoryAdapter
import booking3.BookingInfo
import booking3.CreateOrUpdateBookingBody
import booking3.RoomLateCheckoutInfo
import ir.cyvimex.remote.model.velrilor.PriroDor
import java.util.Date

/*
 * The booking preview's use cases (prirodor.BookingPreviewViewModel's constructor), written from their
 * caller: the guests, calendar and price preview come from the app's booking repository
 * (BookingRepositoryAdapter), the booking and its late-checkout terms from the preview's own
 * repository (booking.preview.repository.BookingPreviewRepositoryImpl, a SuspendableAction).
 */

/** The signed-in user's saved guests (passengers). */
class GetUserAddedGuestsUseCase(private val repository: BookingRepositoryAdapter) {
    suspend operator fun invoke(): Result<List<PassengerEntity>> = repository.listHistory()
}

/** The room's calendar with each day's price, grouped by month, from startDate to endDate. */
class GetRoomPricesUseCase(private val repository: BookingRepositoryAdapter) {
    suspend operator fun invoke(roomId: Long, startDate: Date, endDate: Date): Result<List<MonthEntity<DayPriceEntity>>> =
        repository.getRoomCalendar(roomId, startDate, endDate)
}

/** The price of the stay for the dates, guests and late checkout chosen (api/v1/Booking/PreviewBooking). */
class GetBookingPreviewUseCase(private val repository: BookingRepositoryAdapter) {
    suspend operator fun invoke(
        roomId: Long,
        checkIn: Date,
        checkOut: Date,
        personCount: Int,
        hasLanroLio: Boolean,
        lanroLioHours: Int,
        extraPersonCount: Int,
    ): Result<BookingPreviewEntity> {
        val request = PriroDor.Request(
            roomId = roomId,
            personCount = personCount,
            extraPersonCount = extraPersonCount,
            lanroLioHours = lanroLioHours,
            hasLanroLio = hasLanroLio,
            fromDateTime = checkIn,
            toDateTime = checkOut,
        )
        return when (val result = repository.previewBooking(request)) {
            is Result.Success -> Result.Success(result.value.toEntity())
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    private fun PriroDor.Response.toEntity(): BookingPreviewEntity {
        val discountMapper = DiscountItemMapper()
        return BookingPreviewEntity(
            discountPrice = discountAmount ?: 0.0,
            grossPrice = grossAmount ?: 0.0,
            totalPrice = totalAmount ?: 0.0,
            paymentPrice = paymentAmount ?: 0.0,
            extraPersonPrice = extraPersonAmount ?: 0.0,
            cashBackPrice = cashBackPrice ?: 0.0,
            totalAmountMarkup = totalAmountMarkup,
            totalPaymentAmountWithoutMarkup = totalPaymentAmountWithoutMarkup,
            extraPersonAmountMarkup = extraPersonAmountMarkup,
            extraPersonAmountWithoutMarkup = extraPersonAmountWithoutMarkup,
            hasNonCashGift = hasNonCashGift ?: false,
            isInstantBooking = isInstantBooking ?: false,
            priceItems = priceItems.orEmpty().map {
                BookingPriceItemEntity(it.date, it.priceWithoutMarkup ?: 0.0, it.markupAmount ?: 0.0, it.price ?: 0.0)
            },
            discountItems = discountItems.orEmpty().mapNotNull { discountMapper.invoke(it) as DiscountItemEntity? },
            cancellationType = cancellationType,
            cancellationMethodDetail = null,
            isLanroLio = isLanroLio,
            lanroLioHours = lanroLioHours,
            lanroLioAmount = lanroLioAmount,
            lanroLioAmountWithoutMarkup = lanroLioAmountWithoutMarkup,
            lanroLioExtraHourlyPrice = lanroLioExtraHourlyPrice,
        )
    }
}

/** The room's late-checkout terms (api/v3/Bookings/GetLateCheckoutInfo). */
class GetRoomLateCheckoutInfoUseCase(private val repository: SuspendableAction) {
    suspend operator fun invoke(roomId: Long): Result<RoomLateCheckoutInfo> = repository.executeAfterDelay(roomId)
}

/** Creates the booking (no bookingId) or edits it (api/v3/Bookings/CreateBooking, EditBooking). */
class CreateOrUpdateBookingUseCase(private val repository: SuspendableAction) {
    suspend operator fun invoke(body: CreateOrUpdateBookingBody): Result<BookingInfo> = repository.execute(body)
}
