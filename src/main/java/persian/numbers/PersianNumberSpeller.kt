/*
 * Spells a number given as text in Persian words. spellString is the entry point. It strips a
 * minus sign or a leading zero, sends text containing a dot to spellDecimal, and looks up one- to
 * three-digit values in the word maps. Longer values go to spellLong, or to spellInteger when they
 * exceed Long.MAX_VALUE. spellInteger and spellLong split a value into a quotient and a remainder
 * around a factor chosen from the word maps, then spell each part by calling back into
 * spellString, so the functions recurse into one another. spellSafe wraps the entry point and
 * turns parse failures into "NaN".
 */
package persian.numbers

import app.numbers.NumberConstants.oneLazy
import app.numbers.NumberConstants.zeroDecimal
import app.numbers.NumberConstants.zeroLazy
import app.numbers.PersianNumberWords.BASE_TEN
import app.numbers.PersianNumberWords.hundredsWords
import app.numbers.PersianNumberWords.largeScaleWords
import app.numbers.PersianNumberWords.singleDigitWords
import app.numbers.PersianNumberWords.tensWords
import app.numbers.PersianNumberWords.thousandsWords
import java.math.BigDecimal
import java.math.BigInteger

object PersianNumberSpeller {
    /**
     * Non-numeric characters end up in toLong, toBigInteger or toBigDecimal, which throw
     * NumberFormatException. For example, "12a" fails when the inner "2a" reaches
     * number[1].toString().toLong().
     */
    fun spellSafe(number: String): String = try {
        spellString(number)
    } catch (e: NumberFormatException) {
        "NaN"
    }

    fun spellString(number: String): String {
        val firstChar = number.firstOrNull()
        return when {
            // A lone "-" gives "NaN", and "-000" gives "صفر" without a sign. Otherwise, "-12"
            // gives "منفی " followed by the spelling of "12".
            firstChar == '-' -> {
                val noNegativeSign = number.drop(1)
                if (noNegativeSign.isBlank())
                    "NaN"
                else if (noNegativeSign.isBlank().not() && noNegativeSign.all { it.isDigit() } && noNegativeSign.none { it != '0' }) {
                    "صفر"
                } else "منفی ${spellString(noNegativeSign)}"
            }

            // Handle numbers with leading zeros
            firstChar == '0' -> {
                // Zeros are removed one per recursive call. "007" becomes "07" and then "7", while
                // "0.5" becomes ".5" and goes to spellDecimal.
                val noLeadingZeros = if (number.isNotBlank() && number.none { it != '0' }) {
                    "صفر"
                } else {
                    spellString(number.removePrefix("0"))
                }
                noLeadingZeros
            }

            // handle decimal
            firstChar == '.' -> {
                spellDecimal(number.toBigDecimal())
            }

            firstChar == null -> "NaN"

            // A dot anywhere but the first position also goes through BigDecimal parsing, so
            // "3.25" is spelled as a decimal.
            number.contains('.') -> spellDecimal(number.toBigDecimal())

            else -> when (number.length) {
                0 -> "NaN"
                1 -> number.toLongOrNull()?.let { singleDigitWords[it] } ?: "NaN"
                2 -> {
                    // The whole two-digit value is tried as a key of tensWords first. If it is not
                    // a key, "25" is spelled as the entry for 20 and the single-digit entry for 5,
                    // joined by " و ".
                    val tensPlace = number.toLongOrNull()?.let { tensWords[it] }
                    if (tensPlace != null) {
                        tensPlace
                    } else {
                        if (number.length != 2) spellString(number)
                        val lastDigit = number[1].toString().toLong()
                        "${tensWords[number[0].toString().toLong() * 10]} و ${singleDigitWords[lastDigit]}"
                    }
                }

                3 -> {
                    // For "305", the entry for 300 is joined with the spelling of "05". That
                    // remainder passes through the leading-zero branch and ends up as the spelling
                    // of "5".
                    val hundredPlace = number.toLongOrNull()?.let { hundredsWords[it] }
                    if (hundredPlace != null) {
                        hundredPlace
                    } else {
                        if (number.length != 3) spellString(number)
                        "${hundredsWords[number[0].toString().toLong() * 100]} و ${spellString(number.drop(1))}"
                    }
                }

                else -> {
                    val numericValue = number.toBigInteger()
                    // Values up to and including Long.MAX_VALUE take the Long path, and only
                    // larger ones stay in BigInteger.
                    when (numericValue.compareTo(Long.MAX_VALUE.toBigInteger())) {
                        1 -> spellInteger(numericValue)
                        0, -1 -> spellLong(number.toLong())
                        else -> "NaN"
                    }
                }
            }
        }
    }

    // for example: 5,432,180
    fun spellInteger(integer: BigInteger): String {
        var baseFactor = zeroLazy.value
        if (integer >= BigInteger("1000")) {
            // Keeps the last factor, in the map's iteration order, whose quotient is at least one
            // and smaller than the value itself. Factors from largeScaleWords then override it for
            // values of 10^21 and above.
            thousandsWords.forEach { (factor, name) ->
                val temp: BigInteger = integer.divide(factor.toBigInteger())
                if (temp >= oneLazy.value && temp < integer) {
                    baseFactor = factor.toBigInteger()
                }
            }
        }
        if (integer >= BASE_TEN.pow(21)) {
            largeScaleWords.forEach { (factor, name) ->
                val temp: BigInteger = integer.divide(factor)
                if (temp >= oneLazy.value && temp < integer) {
                    baseFactor = factor
                }
            }
        }
        if (baseFactor == zeroLazy.value) {
            // No factor fit, so the value is handed to spellLong.
            return spellLong(integer.toLong())
        }
        // For example, if 1,000,000 is the chosen factor, 5,432,180 gives quotient "5" and
        // remainder 432,180. Each part is spelled through spellString and joined with " و ", and a
        // zero remainder adds nothing.
        val baseValue = integer.divide(baseFactor).toString()
        val baseName = thousandsWords[baseFactor.toLong()] ?: largeScaleWords[baseFactor] ?: "NaN"

        val moduloOfFactor: BigInteger = integer.mod(baseFactor)
        if (moduloOfFactor == zeroLazy.value) return "${spellString(baseValue)} $baseName"
        val moduloOfFactorStr = moduloOfFactor.toString()
        return "${spellString(baseValue)} $baseName و ${
            spellString(
                moduloOfFactorStr
            )
        }"
    }

    //  for example : 5,432,180
    fun spellLong(long: Long): String {

        // Exact map hits return at once. A value that is itself a thousands factor is prefixed
        // with "یک ".
        if (long in singleDigitWords) return singleDigitWords[long]!!
        if (long in tensWords) return tensWords[long]!!
        if (long in hundredsWords) return hundredsWords[long]!!
        if (long in thousandsWords) return "یک ${thousandsWords[long]!!}"

        // Uses the same factor rule as spellInteger, but with Long division and only
        // thousandsWords.
        val baseValue: Long = run {
            var baseFactor = 0L
            if (long >= 1000) {
                thousandsWords.forEach { (factor, name) ->
                    val temp: Long = long / factor

                    if (temp in 1..<long) {
                        baseFactor = factor
                    }
                }
            }
            baseFactor
        }

        if (baseValue == 0L) return spellString(long.toString())
        val quantity = spellString((long / baseValue).toString())
        val unit: String = thousandsWords.getOrDefault(baseValue, "")

        val moduloOfFactor: Long = long % baseValue
        // For example, if 1,000 is chosen for 5,000, the result is the spelling of "5" followed by
        // the unit name, with no remainder clause.
        if (moduloOfFactor == 0L) return "$quantity $unit"

        val moduloOfFactorStr = moduloOfFactor.toString()
        return "$quantity $unit و ${spellString(moduloOfFactorStr)}"

    }

    // Integer part, then the fractional digits followed by the name of their decimal place
    fun spellDecimal(value: BigDecimal): String {
        return when (value.compareTo(zeroDecimal)) {
            1 -> {
                // toBigInteger truncates, so 3.25 gives an integer part of 3 and a fractional part
                // of 0.25.
                val integerPart: BigInteger = value.toBigInteger()
                val fractionalPart: BigDecimal = value.remainder(BigDecimal.ONE)
                if (fractionalPart == zeroDecimal || fractionalPart.compareTo(zeroDecimal) == 0) {
                    spellInteger(integerPart)
                } else {
                    // The scale keeps trailing zeros. With 0.25 the numerator is 25 and the
                    // divider is 10^2, while with "1.50" they are 50 and 100.
                    val fractionalEnglishInteger: BigDecimal = fractionalPart.scaleByPowerOfTen(fractionalPart.scale())
                    val fractionalEnglishDivider = BASE_TEN.pow(fractionalPart.scale())
                    // Place name: the spelled power of ten with "م" appended and a leading "یک" removed
                    val persianDecimalPart = "${spellInteger(fractionalEnglishDivider)}م".removePrefix("یک")
                    // With a zero integer part, only the fraction and its place name are returned.
                    // Otherwise the integer part, "ممیز", the fraction and the place name are
                    // joined.
                    val isIntegerPartZero = integerPart == zeroLazy.value || integerPart.compareTo(zeroLazy.value) == 0
                    val persianFractionalNumber = spellInteger(BigInteger(fractionalEnglishInteger.toString()))
                    when {
                        isIntegerPartZero -> {
                            "$persianFractionalNumber $persianDecimalPart"
                        }

                        else -> {
                            "${spellInteger(integerPart)} ممیز $persianFractionalNumber، $persianDecimalPart"
                        }
                    }
                }
            }

            // Zero spells as "صفر". A negative value is spelled from its absolute value with "منفی
            // " in front.
            0 -> "صفر"
            -1 -> "منفی ${spellDecimal(value.abs())}"
            else -> "NaN"
        }
    }

}
