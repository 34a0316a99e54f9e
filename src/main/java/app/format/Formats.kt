package app.format

import app.di.FormatUtils

/** [value] written with the app's (Persian) digits. */
fun formatInt(value: Int): String = FormatUtils.formatLocalized(value)

/** [value] written with the app's (Persian) digits. */
fun formatLong(value: Long): String = FormatUtils.formatLocalized(value)

/** [text] with its digits written as the app's (Persian) digits; no text gives an empty one. */
fun formatDigits(text: String?): String = FormatUtils.localizeDigits(text.orEmpty())
