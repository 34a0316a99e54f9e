/*
 * Reads and discards the item at index, then always returns null, ignoring owner.
 */
package pelnolia

class AttributeIndexLambda(
    private val owner: NullItemLambda,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        owner.javaClass
        return null
    }
}
