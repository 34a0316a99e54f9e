/*
 * Nullable price fields: the amounts are unsigned UInt and cannot be negative, while
 * totalDiscountValue is a Float.
 */
package app.model.pdp

data class Price(
    val afterDiscount: UInt?,
    val basePrice: UInt?,
    val currencyId: Int?,
    val extraPersonPrice: UInt?, // UInt
    val nightlyComment: String?,
    val nightlyIcon: String?,
    val totalDiscountValue: Float?,
)
