package eh

import java.time.LocalTime
import java.util.Locale

/** Written (it stands nowhere): a time of day as the rules sheet shows it, e.g. 14:00. */
fun LocalTime.formatTime(): String = String.format(Locale.US, "%02d:%02d", hour, minute)
