/*
 * Applies a calendar day tap to the booking preview: it toggles the date selection, resolves
 * check-in and check-out dates against the loaded months, and writes the results into the view
 * model's state. It reads from bookingPreviewState but writes to state. When a full range
 * resolves, it closes the sheet through refreshEvents, stores the Jalali date texts and counts the
 * nights. The count is then checked against the allowed range stored on the checkout day, and a
 * failure sets a consumable calendar error and returns early.
 */
package prirodor

import app.calendar.range.BookingValidator
import app.calendar.range.DateIndices
import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.util.date.DateHelper
import app.util.date.JalaliDate
import app.util.text.formatIntPersian
import app.util.text.toPersianDigits
import app.util.time.TimestampDate
import java.util.Date

internal suspend fun selectDay(
    vm: BookingPreviewViewModel,
    indices: DateIndices,
) {
    // toggle only computes the next selection, so nothing is stored if the calendar checks below
    // return early.
    val nextSelection = vm.bookingPreviewState.value.dateSelection.toggle(indices)
    val loadedCalendar = vm.bookingPreviewState.value.calendarData.asOk() ?: return
    val months = loadedCalendar.data ?: return

    // Resolve the selected check-in/check-out dates and count the nights
    var dayCount = 0
    val dateRange = BookingValidator.selectedDates(nextSelection, months)
    val checkInDate: Date?
    val checkOutDate: Date?
    var jalaliDateCheckIn: JalaliDate? = null
    var jalaliDateCheckOut: JalaliDate? = null
    // A null range, such as only a check-in picked so far, leaves dayCount at 0, which skips
    // validation below.
    if (dateRange == null) {
        checkInDate = null
        checkOutDate = null
    } else {
        checkInDate = dateRange.start
        checkOutDate = dateRange.end
        jalaliDateCheckIn = checkInDate?.let { date -> JalaliDate(date).apply { parts = TimestampDate(date.time) } }
        jalaliDateCheckOut = checkOutDate?.let { date -> JalaliDate(date).apply { parts = TimestampDate(date.time) } }
        // The sheet closes and the texts and selection are written before validation, so an
        // invalid range still keeps them in state.
        vm.refreshEvents.send(BookingPreviewEvent.CalendarSheetState(false))

        val checkInAsText =
            "${jalaliDateCheckIn?.year()} ${jalaliDateCheckIn?.month()} ${jalaliDateCheckIn?.day()}"
        val checkOutAsText =
            "${jalaliDateCheckOut?.year()} ${jalaliDateCheckOut?.month()} ${jalaliDateCheckOut?.day()}"
        vm.state.value =
            vm.state.value.copy(
                dateSelection = nextSelection,
                checkInAsText = checkInAsText,
                checkOutAsText = checkOutAsText,
                isCalendarVisible = false,
            )

        dayCount = DateHelper.daysBetween(startDate = checkInDate, endDate = checkOutDate)
    }
    val allowedRange = run {
        val checkoutIndices = nextSelection.rangeEnd()
        if (checkoutIndices == null) {
            null
        } else {
            // Month index is kept in the high 32 bits, day index in the low 32 bits
            val packed = checkoutIndices.packedValue
            // For example, packed 0x0000000200000005 gives monthIdx 2 and dayIdx 5. These are used
            // as direct indices, so they must fall within months and that month's days.
            val monthIdx = (packed shr 32).toInt()
            val dayIdx = (packed and 0xFFFFFFFFL).toInt()
            months[monthIdx].days[dayIdx].data.allowedRange
        }
    }

    // Validate the stay length against the allowed range of the selected dates
    if (dayCount != 0 && (allowedRange == null || !allowedRange.contains(dayCount))) {
        if (
            allowedRange != null &&
            allowedRange.last == allowedRange.first &&
            dayCount != allowedRange.first
        ) {
            // Special case: range with only one allowed value but different count selected
            val exactMessage = toPersianDigits("در زمان انتخابی تنها میتوان ${allowedRange.first} شب رزرو کرد")
            val error = AppError.MessageError(text = exactMessage)
            vm.state.value = vm.state.value.copy(calendarErrorEvent = ConsumableEvent(error))
            return
        } else if (allowedRange != null && dayCount < allowedRange.first) {
            // Selected stay is shorter than the minimum

            val minNightMessage = toPersianDigits("حداقل رزرو در زمان انتخابی ${allowedRange.first} شب است")
            val error = AppError.MessageError(text = minNightMessage)
            vm.state.value = vm.state.value.copy(calendarErrorEvent = ConsumableEvent(error))
            return
        }

        // Show error for invalid date range selection

        val rangeErrorMessage = toPersianDigits("در زمان انتخابی میزان اقامت باید بین ${allowedRange?.first} تا ${allowedRange?.last} شب باشد")
        val error = AppError.MessageError(text = rangeErrorMessage)
        vm.state.value = vm.state.value.copy(calendarErrorEvent = ConsumableEvent(error))
        return
    }
    // Reached only with a valid count or with no complete range.
    vm.state.value =
        vm.state.value.copy(
            calendarDisplayState = nextSelection.isSelectedHoliday(months),
            dateSelection = nextSelection,
        )
    // dailyRate holds the Persian-formatted night count, which becomes 0 while only a start is
    // picked.
    if (nextSelection.rangeStart() != null) {
        val dayCountText = formatIntPersian(dayCount)
        vm.state.value =
            vm.state.value.copy(
                dailyRate = dayCountText,
            )
    }
}
