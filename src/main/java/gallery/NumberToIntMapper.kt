/*
 * Function object mapping a Number to an Int by truncation, so 7.6 becomes 7.
 */
package gallery

object NumberToIntMapper : (Number) -> Int {
    override fun invoke(number: Number): Int = number.toInt()
}
