/*
 * Presents a date's Jalali fields as numbers and as localized text, with every member delegating
 * to the TimestampDate held in parts. The constructor does not set parts, so each getter throws
 * until it is assigned. DateHelper.toJalali assigns it right after construction. Equality still
 * comes only from the wrapped Date in LocalDate.
 */
package app.util.date

import app.di.FormatUtils
import java.util.Date

class JalaliDate(date: Date) : LocalDate(date) {
    lateinit var parts: TimestampDate
    override val dayText: String
        get() = FormatUtils.formatLocalized(parts.day)

    override val day: Int
        get() = parts.day

    override val hourText: String
        get() = FormatUtils.formatLocalized(parts.hour)

    override val minuteText: String
        get() = FormatUtils.formatLocalized(parts.minute)

    override val monthText: String
        get() = FormatUtils.formatLocalized(parts.month)

    override val month: Int
        get() = parts.month

    override val monthName2: String
        get() = parts.monthName()

    override val dayName2: String
        get() = parts.dayName()

    override val dayOfWeek: Int
        get() = TimestampDate.getDayOfWeek(parts)

    override val yearText: String
        get() = FormatUtils.formatLocalized(parts.year)

    override val year: Int
        get() = parts.year

    /**
     * This triple is what DateHelper.isInFixedRange wraps in YearMonthDay for ordering.
     */
    override fun toTriple() = LocalDate.YearMonthDay.of(parts.year, parts.month, parts.day)
}
