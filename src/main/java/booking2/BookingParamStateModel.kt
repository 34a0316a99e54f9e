/*
 * Immutable booking inputs: optional stay dates and two head counts.
 */
package booking2

import app.util.date.JalaliDate

data class BookingParamStateModel(
    val checkIn: JalaliDate?,
    val checkOut: JalaliDate?,
    val normalPeople: Int,
    val extraPeople: Int
)
