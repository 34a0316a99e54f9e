/*
 * Converts font sizes between sp and dp with two paired lookup tables, and each direction calls
 * Interpolator with the tables swapped. Lookups binary-search the source table, so both arrays
 * must be in ascending order. Equality and hashing compare array contents.
 */
package ui.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as Converter2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : Converter2 {
    init {
        // Throws IllegalArgumentException for unequal or empty arrays; the sort order is not
        // checked.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float) =
        Interpolator.interpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float) =
        Interpolator.interpolate(sp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString() =
        "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
                "toDpValues=${toDpValues.contentToString()}}"

    object Interpolator {
        // Piecewise linear lookup of |point| in fromArray, mapped onto toArray and re-signed.
        fun interpolate(point: Float, fromArray: FloatArray, toArray: FloatArray): Float {
            val absPoint = abs(point)
            val sign = sign(point)
            val linearIndex = fromArray.binarySearch(absPoint)

            val output = if (linearIndex < 0) {
                // A miss returns -(insertion point) - 1, so inv() - 1 is the last entry below
                // absPoint; with fromArray [8,10,12], the value 11 gives -3 and then 1.
                val indexBelow = linearIndex.inv() - 1
                if (indexBelow >= fromArray.size - 1) {
                    // Beyond the table: scale by the ratio of the last entries.
                    val last = fromArray[fromArray.size - 1]
                    // Multiplying by the signed point keeps the sign: with toArray [8,10,16], the
                    // value 20 gives 16 / 12 * 20, about 26.67. A zero last entry returns 0
                    // instead of dividing by zero.
                    if (last == 0f) 0f else toArray[fromArray.size - 1] / last * point
                } else {
                    val below: Float
                    val above: Float
                    val matchingBelow: Float
                    val matchingAbove: Float
                    // Below the first entry the segment starts at (0, 0), so 4 maps to 4 with the
                    // example tables.
                    if (indexBelow == -1) {
                        below = 0f
                        above = fromArray[0]
                        matchingBelow = 0f
                        matchingAbove = toArray[0]
                    } else {
                        below = fromArray[indexBelow]
                        above = fromArray[indexBelow + 1]
                        matchingBelow = toArray[indexBelow]
                        matchingAbove = toArray[indexBelow + 1]
                    }

                    // Equal neighbours give a ratio of 0 instead of dividing by zero, and the
                    // clamp keeps the result within the segment; 11 gives a ratio of 0.5 and 10 +
                    // 6 * 0.5 = 13, while -11 gives -13.
                    val ratio = if (below == above) 0f else (absPoint - below) / (above - below)
                    sign * (matchingBelow + (matchingAbove - matchingBelow) * max(0f, min(1f, ratio)))
                }
            } else {
                val linear = toArray[linearIndex]
                sign * linear
            }

            return output
        }
    }
}
