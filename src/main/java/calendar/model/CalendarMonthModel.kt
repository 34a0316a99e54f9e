/*
 * Data class for a month and its day cells; its equality covers all four properties.
 */
package calendar.model

data class CalendarMonthModel(
    val monthId: Long,
    val title: String,
    val weekOffset: Int,
    val days: List<CalendarDayModel>,
) {
    override fun toString(): String {
        return "CalendarMonthModel(id=$monthId, title=$title, weekOffset=$weekOffset, days=$days)"
    }
}
