package app.common.time

import app.di.FormatUtils

/** An hour of the day (0-23) as the calendar's texts show it: in the app's digits. */
fun formatHour(hour: Int): String = FormatUtils.formatLocalized(hour)
