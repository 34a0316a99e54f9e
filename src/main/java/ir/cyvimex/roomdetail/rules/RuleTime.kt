package ir.cyvimex.roomdetail.rules

import app.common.result.TimeOfDay
import java.time.LocalTime

/** Written (it stands nowhere): a room's check-in or check-out as a time of day. */
internal fun TimeOfDay.toTime(): LocalTime = LocalTime.of(hour, minute)
