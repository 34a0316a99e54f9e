/*
 * A month with id, year, name, week offset and days of generic type T.
 */
package app.model

data class MonthEntity<T>(
    val id: Long,
    val year: String,
    val name: String,
    val weekOffset: Int,
    val days: List<DayEntity<T>>,
)
