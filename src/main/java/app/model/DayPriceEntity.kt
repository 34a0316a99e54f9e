/*
 * Immutable value of two prices, several boolean flags and an allowed Int range, with one shared
 * default.
 */
package app.model

import app.common.result.UInt as Price

data class DayPriceEntity(
    val price: Price,
    val mainPrice: Price,
    val isBlocked: Boolean,
    val isInstant: Boolean,
    val hasDiscount: Boolean,
    val allowedRange: IntRange,
    val isPublicHoliday: Boolean,
    val hasLanroLio: Boolean,
) {
    companion object {
        /**
         * Zero prices, every flag true except hasLanroLio, and a range covering all Int values.
         */
        val DEFAULT = DayPriceEntity(
            Price(0),
            Price(0),
            true,
            true,
            true,
            IntRange(Int.MIN_VALUE, Int.MAX_VALUE),
            true,
            false
        )
    }
}
