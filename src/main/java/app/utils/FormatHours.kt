package app.utils

import app.di.FormatUtils

/**
 * An hour count as the app shows numbers, in Persian digits: 6 gives "۶". (Written for
 * app/calendar2's late-checkout form, which names it.)
 */
fun formatHours(hours: Int): String = FormatUtils.localizeDigits(hours.toString())
