package format

import app.di.FormatUtils

/** Written (it stands nowhere): [value] with one decimal at most ("4.5", "4"), in the app's digits. */
fun formatDecimal(value: Double): String =
    FormatUtils.localizeDigits(java.text.DecimalFormat("0.#", java.text.DecimalFormatSymbols(java.util.Locale.US)).format(value))
