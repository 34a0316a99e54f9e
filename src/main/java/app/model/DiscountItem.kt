package app.model

import app.common.result.UInt

/**
 * One discount of a booking's price, as the discounts dialog lists it: its kind and the amount
 * taken off.
 */
data class DiscountItem(val type: Type, val amount: UInt) {
    enum class Type {
        OCCASIONAL,
        COMPLEMENTARY_WORKSPACE,
        DISCOUNT_PERCENT,
        DISCOUNT,
        COMPLEMENTARY,
    }
}
