package app.util.format

import app.di.FormatUtils
import money.Price

/** This number grouped by thousands, in the app's (Persian) digits. */
fun Int.formatGrouped(): String = FormatUtils.localizeDigits(FormatUtils.formatGroupedFromInt(this))

/** The amount of [price], grouped by thousands. */
fun numberToPersian(price: Price): String = FormatUtils.formatGroupedFromInt(price.value)

/** An amount's text in the app's (Persian) digits. */
fun formatAmount(text: String): String = FormatUtils.localizeDigits(text)
