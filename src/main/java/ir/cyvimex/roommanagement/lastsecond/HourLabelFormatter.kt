/*
 * Formats an hour number as a localized "hour:00" label for the hour picker.
 */
package ir.cyvimex.roommanagement.lastsecond

import app.di.FormatUtils

object HourLabelFormatter : Function1<Int, String> {
    override fun invoke(hour: Int): String =
        FormatUtils.localizeDigits("$hour:00")
}
