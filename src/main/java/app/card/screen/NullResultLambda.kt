/*
 * Function object that ignores its argument and always returns null.
 */
package app.card.screen

object NullResultLambda : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = null
}
