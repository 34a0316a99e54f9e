package calendar

/**
 * The hosting calendar's names for a day cell of its month strip: the build's packed
 * [app.calendar.CellPosition] (month index in the high bits, day index in the low).
 */
typealias MonthDayIndices = app.calendar.CellPosition

typealias CellPosition = app.calendar.CellPosition
