/*
 * Returns null for any input; LazyListContent uses it as the shared content type for every
 * transaction row.
 */
package app.search.results

object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
