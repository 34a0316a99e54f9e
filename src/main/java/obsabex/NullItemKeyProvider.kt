/*
 * Returns null for any item; the list wraps this into its contentType argument.
 */
package obsabex

internal object NullItemKeyProvider : (Any) -> Any? {
    override fun invoke(item: Any): Any? {
        return null
    }
}
