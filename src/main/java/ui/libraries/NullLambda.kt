/*
 * A function object that ignores its argument and always returns null.
 */
package ui.libraries

object NullLambda : ((Any?) -> Nothing?) {
    override fun invoke(p: Any?): Nothing? = null
}
