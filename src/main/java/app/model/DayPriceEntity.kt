package app.model

import app.price.Price
import og.f_2

data class DayPriceEntity(
    val price: Price,
    val mainPrice: Price,
    val isBlocked: Boolean,
    val isInstant: Boolean,
    val hasDiscount: Boolean,
    val allowedRange: f_2,
    val isPublicHoliday: Boolean,
    val hasLanroLio: Boolean,
) {
    companion object {
        /**
         * Fallback value: both prices are zero, and it is flagged blocked, instant, discounted and
         * holiday, but not late checkout.
         */
        val DEFAULT = DayPriceEntity(
            Price(0),
            Price(0),
            true,
            true,
            true,
            f_2(Int.MIN_VALUE, Int.MAX_VALUE, 1),
            true,
            false
        )
    }
}
