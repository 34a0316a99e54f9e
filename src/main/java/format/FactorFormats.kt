package format

import app.di.FormatUtils

/** The number with its thousands grouped (the factor's amounts). */
fun Double.formatWithGrouping(): String = FormatUtils.formatGrouped(this)

/** The text with its digits in Persian. */
fun String.toPersianDigits(): String = FormatUtils.localizeDigits(this)
