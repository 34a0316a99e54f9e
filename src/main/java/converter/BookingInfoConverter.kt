package converter

import booking3.BookingInfo
import ir.cyvimex.booking_preview.data.model.BookingInfoDto

/** The API's answer to a created or edited booking, as the booking preview reads it. */
fun BookingInfoDto.toBookingInfo(): BookingInfo = BookingInfo(
    id = id,
    bookingId = bookingId ?: id,
    bookingStatus = bookingStatus,
    extraPersonCount = extraPersonCount,
    guestPaymentTime = guestPaymentTime,
    guestPaymentTimeTotalSecond = guestPaymentTimeTotalSecond,
    hasLanroLio = hasLanroLio,
    hostDeadLineTime = hostDeadLineTime,
    hostDeadLineTimeTotalSecond = hostDeadLineTimeTotalSecond,
    isInstantBooking = isInstantBooking,
    lanroLioAmount = lanroLioAmount,
    lanroLioAmountWithoutMarkup = lanroLioAmountWithoutMarkup,
    lanroLioExtraHourlyPrice = lanroLioExtraHourlyPrice,
    lanroLioHours = lanroLioHours,
    lanroLioMarkup = lanroLioMarkup,
    markupAmount = markupAmount,
    personCount = personCount,
    roomId = roomId,
    stayingDays = stayingDays,
    totalAmount = totalAmount,
    totalAmountWithoutMarkup = totalAmountWithoutMarkup,
    totalDiscountAmount = totalDiscountAmount,
    totalPaymentAmount = totalPaymentAmount,
)
