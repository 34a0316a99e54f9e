/*
 * Attaches any payload of type T to a day number and date.
 */
package app.model

import java.util.Date

data class DayEntity<T>(
    val day: Int,
    val date: Date,
    val data: T
)
