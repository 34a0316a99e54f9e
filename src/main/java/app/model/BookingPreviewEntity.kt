/*
 * Holds a booking price breakdown. Six core prices and both flags are non-null Doubles or
 * Booleans, while the markup amounts, cancellation details and the five lanroLio fields are
 * nullable. Per-item prices and discounts come as separate lists.
 */
package app.model

/**
 * As a data class, equals, hashCode and copy cover all twenty-one properties, and both lists are
 * compared element by element.
 */
data class BookingPreviewEntity(
    val discountPrice: Double,
    val grossPrice: Double,
    val totalPrice: Double,
    val paymentPrice: Double,
    val extraPersonPrice: Double,
    val cashBackPrice: Double,
    val totalAmountMarkup: Double?,
    val totalPaymentAmountWithoutMarkup: Double?,
    val extraPersonAmountMarkup: Double?,
    val extraPersonAmountWithoutMarkup: Double?,
    val hasNonCashGift: Boolean,
    val isInstantBooking: Boolean,
    val priceItems: List<BookingPriceItemEntity>,
    val discountItems: List<DiscountItemEntity>,
    val cancellationType: CancellationTypeEntity?,
    val cancellationMethodDetail: CancellationMethodDetail?,
    val isLanroLio: Boolean?,
    val lanroLioHours: Int?,
    val lanroLioAmount: Double?,
    val lanroLioAmountWithoutMarkup: Double?,
    val lanroLioExtraHourlyPrice: Double?
)
