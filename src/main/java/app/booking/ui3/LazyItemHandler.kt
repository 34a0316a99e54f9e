/*
 * Implements several single-argument list lambdas in one class, with kind choosing the body. Kinds
 * 0, 1 and any other value read the target list by index and return null, while kind 2 calls
 * function with two strings.
 */
package app.booking.ui3

/** Shared body of several small list lambdas, selected by [kind]. */
internal class LazyItemHandler(
    private val function: Function<*>,
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The element that is read is discarded, so an index outside the list throws.
            0 -> {
                (target as List<*>)[(value as Number).toInt()]
                null
            }
            1 -> {
                (target as List<*>)[(value as Number).toInt()]
                null
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (function as (String, String) -> Any?)(target as String, value as String)
                Unit
            }
            else -> {
                (target as List<*>)[(value as Number).toInt()]
                null
            }
        }
    }
}
