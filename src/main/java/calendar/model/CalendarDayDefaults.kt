/*
 * Shared placeholder day with no title, not clickable, and -1 id and month index.
 */
package calendar.model

object CalendarDayDefaults {
    val EMPTY_DAY = CalendarDayModel(dayId = -1, primaryTitle = null, isClickable = false, monthIndex = -1)
}
