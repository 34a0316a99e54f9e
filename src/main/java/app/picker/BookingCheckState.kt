package app.picker

import app.model.BookingPreviewEntity
import app.model.DayPriceEntity
import app.model.MonthEntity
import model.NightlySelectionEntity
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.calendar.selection.RangeCalendarSelection
import java.util.Date

/**
 * Immutable snapshot of booking check UI state.
 */
data class BookingCheckState(
    /** Calendar data by month */
    val calendarData: Result2<List<MonthEntity<DayPriceEntity>>>,

    /** Selected date range for booking */
    val selection: RangeCalendarSelection,

    val personCount: Int,

    val extraPersonCount: Int,

    /** Contact number for the support team. */
    val supportContactNumber: String?,

    /** Pending nightly selection. */
    val pendingNightlySelection: ConsumableEvent<NightlySelectionEntity>?,

    /** Booking preview. */
    val invoicePreview: Result2<BookingPreviewEntity>,

    /** Navigate to booking flow. */
    val navigateToBookingFlow: ConsumableEvent<Result2<Validation>>?
) {
    /** Start date as java.util.Date; the month index is in the high 32 bits, the day index in the low 32 bits. */
    val startDate: Date?
        get() {
            // The high 32 bits are the month index and the low 32 bits the day index; packed
            // 0x0000000200000005 selects day 5 of month 2.
            val packed = selection.rangeStart()?.packed
                ?: return null
            // Null when there is no selection start or calendarData gives no list; an index past the
            // list end throws.
            val month = calendarData.getOrNull()?.get((packed shr 32).toInt())
                ?: return null
            return month.days[(packed and 0xffffffffL).toInt()].date
        }

    /** End date as java.util.Date */
    val endDate: Date?
        get() {
            // Decoded the same way as startDate, from the other end of the selection.
            val packed = selection.rangeEnd()?.packed
                ?: return null
            val month = calendarData.getOrNull()?.get((packed shr 32).toInt())
                ?: return null
            return month.days[(packed and 0xffffffffL).toInt()].date
        }
}
