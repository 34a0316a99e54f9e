/*
 * Wraps exactly one of a day or a month; check throws IllegalStateException when both or neither
 * are given.
 */
package calendar.model

class AbstractModel(
    val day: CalendarDayModel? = null,
    val month: CalendarMonthModel? = null,
) {
    init {
        check(!(day == null && month == null)) { "both of day and month should not be null. $this" }
        check(!(day != null && month != null)) { "one of the day and month should be null. $this" }
    }

    override fun toString(): String {
        return "AbstractModel(day=$day, month=$month)"
    }
}
