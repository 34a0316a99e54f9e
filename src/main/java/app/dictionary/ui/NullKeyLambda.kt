/*
 * Returns null for every argument; KeyLambda uses it as its key mapper.
 */
package app.dictionary.ui

internal object NullKeyLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (null)
}
