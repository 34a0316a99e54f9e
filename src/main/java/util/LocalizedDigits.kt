package util

import app.di.FormatUtils

// Written (they stand nowhere): numbers and texts in the app's (Persian) digits, as the score
// diagram writes them.

fun String.localizeDigits(): String = FormatUtils.localizeDigits(this)

fun Int.localizeNumber(): String = FormatUtils.localizeDigits(toString())
