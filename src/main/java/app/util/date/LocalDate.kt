/*
 * Defines a calendar view over a wrapped java.util.Date, with abstract numeric and localized-text
 * fields that subclasses such as JalaliDate supply. toTriple turns the fields into a
 * year-month-day triple, and YearMonthDay wraps that triple for ordering, which
 * DateHelper.isInFixedRange uses. Equality and hash depend only on the wrapped Date. toString
 * reads the text fields, so it works only once the subclass can supply them.
 */
package app.util.date

import java.util.Date

abstract class LocalDate(val date: Date) {

    abstract fun toTriple(): Triple<Int, Int, Int>

    abstract val dayText: String

    abstract val day: Int

    abstract val hourText: String

    abstract val minuteText: String

    abstract val monthText: String

    abstract val month: Int

    abstract val monthName2: String

    abstract val dayName2: String

    abstract val dayOfWeek: Int

    abstract val yearText: String

    abstract val year: Int

    class YearMonthDay(val triple: Triple<Int, Int, Int>) : Comparable<YearMonthDay> {

        /**
         * Orders by year, then month, then day. When the other year is smaller the result is 1 at
         * once, and when it is larger it is -1. Example: this (1402,1,14) against other
         * (1401,12,20) gives 1, so this is later.
         */
        override fun compareTo(other: YearMonthDay): Int {
            val otherTriple = other.triple
            return when {
                (otherTriple.first <= triple.first) -> {
                    when {
                        (otherTriple.first < triple.first) -> {
                            1
                        }
                        (otherTriple.second > triple.second) -> {
                            -1
                        }
                        (otherTriple.second < triple.second) -> {
                            1
                        }
                        (otherTriple.third > triple.third) -> {
                            -1
                        }
                        (otherTriple.third < triple.third) -> {
                            1
                        }
                        else -> 0
                    }
                }
                else -> -1
            }
        }

        override fun equals(other: Any?): Boolean {
            return other is YearMonthDay && triple == other.triple
        }

        override fun hashCode(): Int {
            return triple.hashCode()
        }

        override fun toString(): String {
            return "YMD(triple=$triple)"
        }

        companion object {

            /**
             * Returns a plain Triple, not a YearMonthDay, so callers must wrap it before
             * comparing.
             */
            fun of(year: Int, month: Int, day: Int) = Triple(year, month, day)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so two subclasses with the same Date are never equal;
        // parts and other subclass state are ignored.
        if (javaClass != other?.javaClass) return false

        other as LocalDate

        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "$yearText/$monthText/$dayText $hourText:$minuteText"
    }
}
