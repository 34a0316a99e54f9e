/*
 * Wraps a Long callback and its itemId as a zero-argument click function.
 */
package app.dictionary.ui

class FavoriteClickAction(
    val itemId: Long,
    val callback: (Long) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(itemId)
    }
}
