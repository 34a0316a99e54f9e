/*
 * Turns an index into a value based on kind. Kind 0 returns the RoomArea's id through
 * AttributeTextMapper, and every other kind reads the item and returns null.
 */
package pelnolia

import lists.NullContentLambda
import room.model.RoomArea

class IndexedListMapper(
    private val mapper: Any,
    private val items: List<Any?>,
    private val kind: Int
) : Function1<Int, Any?> {
    // Looks up the item at the index and applies the lambda selected by kind
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                val value = items[index]
                // This throws ClassCastException unless mapper is AttributeTextMapper and the item
                // is a RoomArea.
                return (mapper as AttributeTextMapper).invoke(value as RoomArea)
            }
            1 -> {
                items[index]
                (mapper as NullContentLambda).javaClass
                return null
            }
            else -> {
                (items as ArrayList<*>)[index]
                (mapper as NullContentLambda).javaClass
                return null
            }
        }
    }
}
