package model

/** A picked run of calendar days, by the indices of its first and last day over all the calendar's days. */
data class DateSegment(val start: Int, val end: Int)
