package dates

import java.text.SimpleDateFormat
import java.util.Locale

/** The date format of dates in the app's links and queries (e.g. checkIn=2024-05-01). */
object DateFormats {
    val dateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
