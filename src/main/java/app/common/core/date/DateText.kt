package app.common.core.date

import app.util.date.DateHelper
import java.util.Date

/** Written (it stands nowhere): a day as the last-second list shows it, year/month/day in the app's calendar. */
data class DateText(val date: Date) {
    val text: String
        get() = DateHelper.toJalali(date)!!.let { "${it.yearText}/${it.monthText}/${it.dayText}" }
}
