package util

import app.common.dpToPxInt
import app.di.FormatUtils

/** Written (it stands nowhere): dp in pixels, as the wallet's list sets its rows. */
object Dimens {
    fun dp(dp: Int): Int = dpToPxInt(dp)
}

/** Written (it stands nowhere): numbers as the wallet's list shows them. */
object Formatters {
    fun localizeDigits(text: String): String = FormatUtils.localizeDigits(text)

    /** Digits grouped by thousands. */
    fun formatAmount(amount: Double): String = FormatUtils.formatGrouped(amount)
}
