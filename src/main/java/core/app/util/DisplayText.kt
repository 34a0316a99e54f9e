package core.app.util

import app.format.formatNumber
import app.util.date.DateHelper
import java.util.Date

/** A date as the app shows it (the Persian calendar's year/month/day). */
fun Date.toDisplayText(): String = DateHelper.formatDate(this)

/** An amount as the app shows it (grouped digits). */
fun Long.toDisplayText(): String = formatNumber(this)
