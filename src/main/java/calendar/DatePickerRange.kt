package calendar

/** Written (it stands nowhere): a tapped day of a range calendar, by the indices of its month and day. */
data class DatePickerRange(val month: Int, val day: Int) : Comparable<DatePickerRange> {
    override fun compareTo(other: DatePickerRange): Int =
        compareValuesBy(this, other, DatePickerRange::month, DatePickerRange::day)
}

/**
 * Written (it stands nowhere): the picked range of the search flow's date step. A first tap picks
 * the start; a later day ends the range; a tap on or before the start, or after a whole range,
 * starts again.
 */
data class DateRangeSelection(val start: DatePickerRange? = null, val end: DatePickerRange? = null) {
    fun select(day: DatePickerRange): DateRangeSelection =
        if (start == null || end != null || day <= start) DateRangeSelection(day) else DateRangeSelection(start, day)

    fun clear() = DateRangeSelection()

    fun isEnd(day: DatePickerRange) = day == start || day == end

    fun isBetween(day: DatePickerRange) = start != null && end != null && start < day && day < end
}
