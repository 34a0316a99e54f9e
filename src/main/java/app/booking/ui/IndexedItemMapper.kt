/*
 * Wraps a mapper as an index lookup that maps the item at each position.
 */
package app.booking.ui

class IndexedItemMapper(private val mapper: (Any) -> Any?, val items: List<Any>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = mapper(items[index])
}
