package app.core.shared.date

import app.di.FormatUtils
import app.util.date.TimestampDate
import java.util.Date

/** Written (it stands nowhere): a day of the Persian calendar, written year/month/day in the app's digits. */
data class SimpleDate(val date: Date) {
    override fun toString(): String {
        val parts = TimestampDate(date.time)
        return FormatUtils.localizeDigits("${parts.year}/${parts.month}/${parts.day}")
    }
}
