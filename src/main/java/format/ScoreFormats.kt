package format

import app.di.FormatUtils
import java.util.Locale

// Written (they stand nowhere): the score screen's numbers.

/** The score with one decimal. */
fun Double.digits(): String = String.format(Locale.US, "%.1f", this)

/** This score out of five, in the app's digits. */
fun String.oneOfFive(): String = FormatUtils.localizeDigits("$this/5")

/** The score in the app's (Persian) digits; none gives an empty text. */
fun Double?.digitFa(): String = FormatUtils.localizeDigits(this?.digits().orEmpty())
