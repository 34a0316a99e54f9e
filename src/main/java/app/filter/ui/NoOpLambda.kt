/*
 * Lambda object that accepts any single argument and always returns null.
 */
package app.filter.ui

private object NoOpLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
