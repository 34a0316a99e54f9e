package formatting

import format.PriceFormatter as AppPriceFormatter
import kotlin.math.ceil
import kotlin.math.floor

/** The filter screen's price labels: a price rounded to whole units, shown as the app shows prices. */
object PriceFormatter {
    fun format(price: Long): String = AppPriceFormatter.format(price)

    fun roundDown(price: Double): Long = floor(price).toLong()

    fun roundUp(price: Double): Long = ceil(price).toLong()
}
