/*
 * Returns null for any item, ignoring what it is given.
 */
package app.booking.ui3

internal object NullKeyFunction : (Any?) -> Any? { operator override fun invoke(
    item: Any?
): Any? { return null } }
