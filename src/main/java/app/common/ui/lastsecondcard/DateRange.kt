package app.common.ui.lastsecondcard

import app.common.core.date.DateText

/** Written (it stands nowhere): a last-second entry's first and last day. */
data class DateRange(val start: DateText?, val end: DateText?)
