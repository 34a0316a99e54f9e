package app.model

import money.Price

/**
 * The kinds of extra charge a booking's bill can carry.
 */
enum class FeeType {
    Cleaning,
    ExtraGuest,
    Family,
    Member,
    Rapid,
}

/**
 * One extra charge of a booking's bill.
 */
data class ExtraCharge(val type: FeeType, val amount: Price)
