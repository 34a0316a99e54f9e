/*
 * Function object that turns any Number into an Int, so a Double such as 2.9 truncates to 2.
 */
package gallery

object NumberToIntConverter : (Number) -> Int {
    override fun invoke(number: Number): Int = number.toInt()
}
