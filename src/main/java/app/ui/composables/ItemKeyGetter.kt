/*
 * Returns a PagedItem's key; any other item throws ClassCastException.
 */
package app.ui.composables

object ItemKeyGetter  {
    operator fun invoke(item: Any): Any? {
        return (item as PagedItem).key
    }
}
