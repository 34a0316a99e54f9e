/*
 * One price line, optionally dated; price is stored, not computed from its parts.
 */
package app.model

import java.util.Date

data class BookingPriceItemEntity(
    val date: Date?,
    val priceWithoutMarkup: Double,
    val markupAmount: Double,
    val price: Double
)
