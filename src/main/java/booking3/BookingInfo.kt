/*
 * Carries a booking's identifiers, status, person counts, time limits and amounts as one immutable
 * value, lanroLio figures included.
 */
package booking3

/**
 * Every property is nullable and defaults to null, so any subset may be set and readers must
 * null-check each one; times come both as text and as Int seconds.
 */
data class BookingInfo(
    val id: Long? = null,
    val bookingId: Long? = null,
    val bookingStatus: String? = null,
    val extraPersonCount: Int? = null,
    val guestPaymentTime: String? = null,
    val guestPaymentTimeTotalSecond: Int? = null,
    val hasLanroLio: Boolean? = null,
    val hostDeadLineTime: String? = null,
    val hostDeadLineTimeTotalSecond: Int? = null,
    val isInstantBooking: Boolean? = null,
    val lanroLioAmount: Double? = null,
    val lanroLioAmountWithoutMarkup: Double? = null,
    val lanroLioExtraHourlyPrice: Double? = null,
    val lanroLioHours: Int? = null,
    val lanroLioMarkup: Double? = null,
    val markupAmount: Double? = null,
    val personCount: Int? = null,
    val roomId: Long? = null,
    val stayingDays: Int? = null,
    val totalAmount: Double? = null,
    val totalAmountWithoutMarkup: Double? = null,
    val totalDiscountAmount: Double? = null,
    val totalPaymentAmount: Double? = null,
)
