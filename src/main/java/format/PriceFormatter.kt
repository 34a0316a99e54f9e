package format

import app.di.FormatUtils

/** Formats prices for display: digits grouped by thousands, then shown in Persian digits. */
object PriceFormatter {
    fun format(value: Long): String = FormatUtils.formatGrouped(value.toDouble())

    fun localize(text: String): String = FormatUtils.localizeDigits(text)
}
