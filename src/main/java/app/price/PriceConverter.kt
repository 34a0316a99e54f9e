package app.price

import app.common.result.UInt

/**
 * A price as the parcel of a screen's argument holds it.
 */
object PriceConverter {
    fun toDouble(price: UInt): Double = price.value.toDouble()
}
