/*
 * A function that ignores its argument and always returns null.
 */
package app.map.cluster

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
