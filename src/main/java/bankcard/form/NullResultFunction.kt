/*
 * Function of an index that returns null and ignores its argument.
 */
package bankcard.form

object NullResultFunction : (Int) -> Nothing? {
    override fun invoke(p1: Int): Nothing? = null
}
