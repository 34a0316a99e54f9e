package app.mapper

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.AnimationVector
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.PropertyReference1

object MiscUtils {

    /**
     * Packs [high] into the upper and [low] into the lower 32 bits of a long.
     */
    @JvmStatic
    fun packInts(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)

    /**
     * Appends the simple class name of [obj], a `{` and its identity hash code in hex,
     * or `null` when [obj] is null.
     *
     * @param obj The object to append.
     * @param sb The [StringBuilder] to write to.
     */
    @JvmStatic
    fun appendObjectSummary(
        obj: Any?,
        sb: StringBuilder,
    ) {
        if (obj == null) {
            sb.append("null")
        } else {
            var className = obj.javaClass.simpleName
            // simpleName is empty for anonymous classes. In that case the part of the binary name
            // after the last dot is used, such as "Outer$1".
            if (className.isEmpty()) {
                className = obj.javaClass.name
                val dotIndex: Int = className.lastIndexOf('.')
                // A name with no dot, or with a dot only at index 0, is kept whole.
                if (dotIndex > 0) {
                    className = className.substring(dotIndex + 1)
                }
            }
            sb.append(className)
            sb.append('{')
            sb.append(System.identityHashCode(obj).toString(16))
        }
    }

    /**
     * Fills the instance returned by `c()` of [arr] with the elements of [arr] and returns it.
     */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun copyMutable(arr: AnimationVector): AnimationVector {
        val newArr = arr.newVector()
        // The loop count comes from newArr, so arr must hold at least that many elements.
        val numElements: Int = newArr.size
        for (i in 0..<numElements) {
            newArr[i] = arr[i]
        }
        return newArr
    }

    /**
     * Looks for a view with the specified [id] inside the direct children of [view].
     *
     * @param view The view to search.
     * @param id The resource ID of the child view.
     * @return The matching View, or null if not found.
     */
    @JvmStatic
    fun findChildViewById(
        view: View?,
        id: Int,
    ): View? {
        // A null view or a non-ViewGroup gives null. The view itself is never matched.
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            // findViewById also searches each child's subtree, so deeper matches are found. The
            // first child in index order wins.
            val found = view.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    /**
     * Joins the elements of [arr] with an Arabic comma, keeping at most [limit] of them (all when negative)
     * and ending a cut list with " \u0648\u2026". An element is rendered by [transform] when it gives a value,
     * otherwise by its `toString()`.
     */
    @JvmStatic
    fun joinLimited(
        arr: Iterable<*>,
        limit: Int,
        transform: PropertyReference1? = null,
    ): String {
        val result = StringBuilder()
        result.append("")
        var elemCount = 0
        for (element in arr) {
            // A separator goes only before elements that will be written. For example,
            // ["a","b","c"] with limit 2 gives "a، b و…". With limit 0 a non-empty input gives
            // just " و…", and empty input gives "".
            if (elemCount > 0 && (limit < 0 || elemCount < limit)) {
                result.append("\u060C ")
            }
            elemCount++
            if (limit in 0..<elemCount) {
                break
            }
            // A null transform result falls back to toString(), where a null element gives "null".
            // A non-CharSequence result throws ClassCastException.
            val text: CharSequence = transform?.get(element) as CharSequence? ?: element.toString()
            result.append(text)
        }
        if (limit in 0..<elemCount) {
            result.append(" \u0648\u2026")
        }
        result.append("")
        return result.toString()
    }

    /**
     * Splits [p] into its upper and lower 32 bits and repacks them as an IntSize.
     */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun reencodePacked(p: Long): Long = IntSize((p shr 32).toInt(), (p and 0xFFFFFFFFL).toInt()).packedValue

    /**
     * Returns a new set without [value] if [set] contains it, otherwise a new set with [value] added.
     */
    @JvmStatic
    fun <T : Any?> toggleInSet(
        set: Set<T>,
        value: T,
    ): Set<T> {
        // The input set is never modified; both branches build a new set.
        if (set.contains(value)) {
            return set - value
        } else {
            return set + value
        }
    }

    /**
     * Stores [value] at index [i] of [normalizedOut], snapped to 0 or 1 when it lies just outside `[0,1]`
     * and replaced by [Float.NaN] when it lies further outside.
     *
     * @return 1 if the stored value is not NaN, otherwise 0
     */
    @JvmStatic
    fun clampUnitFloat(
        value: Float,
        normalizedOut: FloatArray,
        i: Int,
    ): Int {
        var outVal = value
        if (outVal < 0) {
            outVal =
                when {
                    // About 8e-7 of tolerance on either side absorbs rounding, so -5e-7 becomes 0,
                    // 1.0000005 becomes 1 and 1.01 becomes NaN. A NaN input fails both
                    // comparisons, is stored as NaN and returns 0.
                    outVal >= -8.34465e-7f -> 0f
                    else -> Float.NaN
                }
        } else if (outVal > 1) {
            outVal =
                when {
                    outVal <= 1.0000008f -> 1f
                    else -> Float.NaN
                }
        }
        normalizedOut[i] = outVal
        return if (!outVal.isNaN()) 1 else 0
    }
}
