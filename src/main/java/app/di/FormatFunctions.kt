package app.di

/** A number grouped in thousands, Latin digits (the withdraw row's tracking code). */
fun formatWithGrouping(value: Number): String = FormatUtils.formatGrouped(value.toDouble())

/** A number grouped in thousands, in Persian digits (the withdraw row's amount). */
fun formatLongPersian(value: Number): String = FormatUtils.localizeDigits(formatWithGrouping(value))

/** The text with its Latin digits in Persian. */
fun String.toPersianDigits(): String = FormatUtils.localizeDigits(this)
