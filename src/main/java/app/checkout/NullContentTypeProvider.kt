/*
 * A function that ignores its argument and always returns null.
 */
package app.checkout

internal object NullContentTypeProvider : Function1<Any, Any?> {
    override fun invoke(item: Any): Any? = null
}
