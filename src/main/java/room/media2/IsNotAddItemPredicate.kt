/*
 * Returns false only for CollapsedAnchor and true for any other anchor, such as ExpandedAnchor.
 */
package room.media2

import app.ui2.SwipeableAnchor

object IsNotAddItemPredicate : (SwipeableAnchor) -> Boolean {
    override fun invoke(it: SwipeableAnchor): Boolean {
        return it !is SwipeableAnchor.CollapsedAnchor
    }
}
