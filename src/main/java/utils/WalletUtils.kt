package utils

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.common.dpToPxInt
import app.di.FormatUtils

/** Written (they stand nowhere): dp in pixels, and an amount of money as the wallet lists show it. */
val Int.dp: Int get() = dpToPxInt(this)

/** Whole tomans of an amount. */
fun Double.toMoney(): Long = toLong()

/** Digits grouped by thousands, in the app's digits. */
fun Long.formatMoney(): String = FormatUtils.localizeDigits(FormatUtils.formatGrouped(toDouble()))

/** A short message over the screen. */
fun Fragment.showMessage(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}
