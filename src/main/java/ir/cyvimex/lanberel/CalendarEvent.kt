/*
 * Defines the events that clear or change the selected calendar day and block or unblock a room by
 * id.
 */
package ir.cyvimex.lanberel

import calendar.MonthDayIndices

internal sealed class CalendarEvent {
    object ClearSelection: CalendarEvent()
    data class ChangeSelectedDay(val monthDayIndices: MonthDayIndices) : CalendarEvent()
    data class UnblockRoom(val roomId: Long) : CalendarEvent()
    data class BlockRoom(val roomId: Long) : CalendarEvent()
}
