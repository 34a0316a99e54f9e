package app.model

/**
 * One discount of a booking's bill: its kind and the amount taken off, in whole units.
 */
data class DiscountItemEntity(
    val type: Discounts.DiscountType,
    val amount: Int,
)
