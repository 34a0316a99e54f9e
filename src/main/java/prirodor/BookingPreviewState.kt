/*
 * Holds the immutable UI state of the booking preview, combining loaded results wrapped in Result2
 * with the user's selections. Computed properties derive the check-in and check-out dates from the
 * calendar selection and the loaded month list, and the late-checkout charge from the room's
 * late-checkout info.
 */
package prirodor

import app.calendar.selection.RangeCalendarSelection
import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.Price
import app.common.result.Result2
import app.model.BookingPreviewEntity
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.model.PassengerEntity
import app.model.BedroomAndLivingRoomViewModel
import app.model.CancellationTypeEntity
import booking3.BookingInfo
import booking3.RoomLateCheckoutInfo
import java.util.Date

/**
 * Defaults for instantBooking, cancellationPolicy and totalPrice let callers leave them out.
 */
data class BookingPreviewState(
    val roomId: Long,
    val bookingId: Long?,

    val roomDetails: BedroomAndLivingRoomViewModel?,
    val candidatePrice: Price,
    val candidateDiscounterPrice: Price,
    val checkInDateInPersianFormat : String,
    val checkOutDateInPersianFormat : String,
    val nightCount : String,
    val personCount : Int,
    val extraPersonCount : Int,

    val selectedPersonCount : Int,
    val selectedExtraPersonCount : Int,
    val finalPrice: Price,
    val isNightly: Boolean,
    val bookForSomeoneElse: Boolean,
    val passengerGuestFullName: String,
    val passengerGuestPhoneNumber: String,

    val checkOutDayHasLateCheckout: Boolean,
    val needToLateCheckout: Boolean,
    val lateCheckoutHoursCount: Int,

    val dateSelection: RangeCalendarSelection,
    val calendarData: Result2<List<MonthEntity<DayPriceEntity>>>,

    val userGuests: List<PassengerEntity>,
    val selectedPerson: PassengerEntity?,

    val roomLateCheckoutInfo: Result2<RoomLateCheckoutInfo?>,
    val invoicePreview: Result2<BookingPreviewEntity?>,
    val createBookingInfo: Result2<BookingInfo?>,
    val error: ConsumableEvent<AppError>?,
    val appInstanceId: String?,
    val instantBooking: Boolean = false,
    val cancellationPolicy: CancellationTypeEntity? = null,
    val totalPrice: Int = 0,
) {

    // The selected day is packed: upper 32 bits hold the month index, lower 32 bits the day index
    val checkInDate: Date?
        get() {
            // Null while the range is not complete.
            if (!dateSelection.hasSelection()) return null
            // For example, packed = (2L shl 32) or 5 selects month index 2 and day index 5.
            // toInt() keeps only the lower 32 bits.
            val checkInLongNumber = dateSelection.rangeStart()?.packed ?: return null
            // Returns null if the calendar has not loaded or a lookup along the chain yields null.
            val checkInDate = calendarData.getOrNull()
                ?.get((checkInLongNumber shr 32).toInt())
                ?.days
                ?.get(checkInLongNumber.toInt())
                ?.date ?: return null
            return checkInDate
        }

    val checkOutDate: Date?
        get() {
            // Reads rangeEnd, using the same packing as above.
            val checkOutLongNumber = dateSelection.rangeEnd()?.packed ?: return null
            // Unlike checkInDate, there is no hasSelection check: a rangeEnd alone is enough.
            val checkOutDate = calendarData.getOrNull()
                ?.get((checkOutLongNumber shr 32).toInt())
                ?.days
                ?.get(checkOutLongNumber.toInt())
                ?.date ?: return null
            return checkOutDate

        }

    val latCheckoutExtraPrice: Int
        get() {
            // Returns 0 while late-checkout info is not loaded or is null.
            val result = roomLateCheckoutInfo.asOk()?.data ?: return 0

            // Hours beyond the minimum are charged hourly on top of the base price. For example, 4
            // hours, a minimum of 2, an hourly price of 100 and a base of 500 give (4 - 2) × 100 +
            // 500 = 700.
            return (lateCheckoutHoursCount - result.minLanroLioHours).times(result.lanroLioExtraHourlyPrice)
                .plus(result.lanroLioBasePrice).toInt()
        }
}
