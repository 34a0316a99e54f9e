/*
 * Converts any Number to Int through toInt, so 3.7 becomes 3.
 */
package ir.cyvimex.booking

internal object NumberToIntMapper : Function1<Number, Int> {
    override fun invoke(value: Number): Int = value.toInt()
}
