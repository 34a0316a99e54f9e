/*
 * Lookup tables from numeric values to Persian number words, running from single digits up to
 * scale names for powers of ten through 10^63. Values up to 10^18 use Long keys, and larger scales
 * use BigInteger keys.
 */
package app.numbers

import java.math.BigInteger

object PersianNumberWords {
    val singleDigitWords =
        mapOf(
            0L to "صفر",
            1L to "یک",
            2L to "دو",
            3L to "سه",
            4L to "چهار",
            5L to "پنج",
            6L to "شش",
            7L to "هفت",
            8L to "هشت",
            9L to "نه"
        )

    /**
     * Holds 10 through 19 one by one, then only the round tens 20 to 90, so a value such as 47 has
     * no entry here and must be split into 40 and 7.
     */
    val tensWords =
        mapOf(
            10L to "ده",
            11L to "یازده",
            12L to "دوازده",
            13L to "سیزده",
            14L to "چهارده",
            15L to "پانزده",
            16L to "شانزده",
            17L to "هفده",
            18L to "هجده",
            19L to "نوزده",
            20L to "بیست",
            30L to "سی",
            40L to "چهل",
            50L to "پنجاه",
            60L to "شصت",
            70L to "هفتاد",
            80L to "هشتاد",
            90L to "نود"
        )

    /**
     * Keys are only the nine round hundreds, 100 to 900.
     */
    val hundredsWords =
        mapOf(
            100L to "یکصد",
            200L to "دویست",
            300L to "سیصد",
            400L to "چهارصد",
            500L to "پانصد",
            600L to "ششصد",
            700L to "هفتصد",
            800L to "هشتصد",
            900L to "نهصد"
        )

    /**
     * Each power of 1,000 from 10^3 to 10^18; 10^18 is the last one below Long.MAX_VALUE, about
     * 9.22×10^18.
     */
    val thousandsWords =
        mapOf(
            1_000L to "هزار",
            1_000_000L to "میلیون",
            1_000_000_000L to "میلیارد",
            1_000_000_000_000L to "تریلیون",
            1_000_000_000_000_000L to "کوآدریلیون",
            1_000_000_000_000_000_000L to "کوینتیلیون"
        )

    /**
     * Must stay above largeScaleWords, because object properties initialize in declaration order.
     */
    val BASE_TEN = BigInteger("10")

    /**
     * Continues the powers of 1,000 from 10^21 to 10^63, since 10^21 no longer fits in a Long.
     */
    val largeScaleWords =
        mapOf(
            BASE_TEN.pow(21) to "سکستیلیون",
            BASE_TEN.pow(24) to "سپتیلیون",
            BASE_TEN.pow(27) to "اکتیلیون",
            BASE_TEN.pow(30) to "نانیلیون",
            BASE_TEN.pow(33) to "دسیلیون",
            BASE_TEN.pow(36) to "آندسیلیون",
            BASE_TEN.pow(39) to "دیودسیلیون",
            BASE_TEN.pow(42) to "تریدسیلیون",
            BASE_TEN.pow(45) to "کواتیوردسیلیون",
            BASE_TEN.pow(48) to "کویندسیلیون",
            BASE_TEN.pow(51) to "سکسدسیلیون",
            BASE_TEN.pow(54) to "سپتدسیلیون",
            BASE_TEN.pow(57) to "اُکتودسیلیون",
            BASE_TEN.pow(60) to "نومدسیلیون",
            BASE_TEN.pow(63) to "ویجینتیلیون"
        )
}
