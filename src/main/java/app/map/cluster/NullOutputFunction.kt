/*
 * Function that ignores its argument and always returns null.
 */
package app.map.cluster

object NullOutputFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
