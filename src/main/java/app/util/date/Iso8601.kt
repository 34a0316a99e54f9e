package app.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date as ISO 8601 with the zone offset, e.g. 2025-03-21T00:00:00+03:30 (as DateHelper.formatIso8601).
 */
fun Date.formatIso8601(): String {
    val output = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(this)
    // Turns the "+HHMM" offset into "+HH:MM"
    return StringBuilder(output).insert(output.length - 2, ":").toString()
}
