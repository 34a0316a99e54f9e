/*
 * Binds a nullable media callback to one item as a no-argument function; with no callback,
 * invoking it does nothing.
 */
package app.reply

import review.comment.RoomMedia

class ItemClickAction(
    val onClick: ((RoomMedia) -> Unit)?,
    val item: RoomMedia,
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(item)
    }
}
