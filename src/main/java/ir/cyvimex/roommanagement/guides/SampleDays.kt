package ir.cyvimex.roommanagement.guides

import app.calendar.CellPosition
import ir.cyvimex.roommanagement.AvailabilityState

/*
 * The calendar cells that the guide's example fills in: one booked day, two open days and two
 * days with a discount, side by side in the first month shown, each packed as a CellPosition
 * (month index in the high 32 bits, day index in the low 32 bits).
 */

val AvailabilityState.Companion.SAMPLE_BOOKED_DAY: Long get() = CellPosition.pack(0, 10)

val AvailabilityState.Companion.SAMPLE_OPEN_DAY: Long get() = CellPosition.pack(0, 11)

val AvailabilityState.Companion.SAMPLE_SECOND_OPEN_DAY: Long get() = CellPosition.pack(0, 12)

val AvailabilityState.Companion.SAMPLE_OFFER_DAY: Long get() = CellPosition.pack(0, 13)

val AvailabilityState.Companion.SAMPLE_SECOND_OFFER_DAY: Long get() = CellPosition.pack(0, 14)
