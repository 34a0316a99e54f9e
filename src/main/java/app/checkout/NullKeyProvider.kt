/*
 * Returns null for any item. DropdownMenuContent calls it once per index.
 */
package app.checkout

internal object NullKeyProvider : Function1<Any, Any?> {
    override fun invoke(item: Any): Any? = null
}
